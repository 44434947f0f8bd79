package app.usher;

import java.util.List;

public class ReportRegionEventTask extends ErrorHandlingUseCase<DefaultInstanceHolder> {
    public final i.c.r_2<Pair2<Transition2, List<String>>> regionRequestStream;
    public final LocationProvider locationProvider;
    public final BadgeLoginUseCase reportUseCase;

    public ReportRegionEventTask(TaskExecutor executor, LocationProvider locationProvider,
                                 ConfigMarker5 configMarker, BadgeLoginUseCase reportUseCase,
                                 i.c.r_2<Pair2<Transition2, List<String>>> regionRequestStream) {
        super(executor, configMarker);
        this.regionRequestStream = regionRequestStream;
        this.locationProvider = locationProvider;
        this.reportUseCase = reportUseCase;
    }

    /**
     * Every report result becomes DefaultInstanceHolder.INSTANCE, so subscribers learn only that a
     * report finished.
     */
    @Override
    public i.c.r_2<DefaultInstanceHolder> createObservable() {
        return regionRequestStream.a(this::reportRegionEvent)
                .f(list -> DefaultInstanceHolder.INSTANCE);
    }

    /**
     * The last location is read per request. param is stored on the shared reportUseCase and
     * logged before its observable is built.
     */
    public final i.c.r_2<List<Pair2<Integer, Boolean>>> reportRegionEvent
            (Pair2<Transition2, List<String>> request) {
        Pair2<Double, Double> latLng = locationProvider.getLastLocation();
        LocationRequestParam param = LocationRequestParam
                .builder(latLng, request.second, request.first)
                .build();
        reportUseCase.param = param;
        reportUseCase.logger.log("ReportRegionEventUseCase :" + param.toString());
        return reportUseCase.createObservable().d();
    }
}
