/*
 * Reports each region transition from a stream. For every transition and string list, it reads the
 * last known location, builds a LocationRequestParam, sets it on reportUseCase and subscribes to
 * that use case. Each report result is replaced with DefaultInstanceHolder.INSTANCE, so downstream
 * only learns that a report finished.
 */
package app.usher;

import java.util.List;

public class ReportRegionEventTask extends ErrorHandlingUseCase<DefaultInstanceHolder> {
    public final io.reactivex.Observable<Pair2<Transition2, List<String>>> regionRequestStream;
    public final LocationProvider locationProvider;
    public final BadgeLoginUseCase reportUseCase;

    public ReportRegionEventTask(TaskExecutor executor, LocationProvider locationProvider,
                                 ConfigMarker5 configMarker, BadgeLoginUseCase reportUseCase,
                                 io.reactivex.Observable<Pair2<Transition2, List<String>>> regionRequestStream) {
        super(executor, configMarker);
        this.regionRequestStream = regionRequestStream;
        this.locationProvider = locationProvider;
        this.reportUseCase = reportUseCase;
    }

    @Override
    public io.reactivex.Observable<DefaultInstanceHolder> buildSource() {
        // flatMap lets reports for several transitions run at once. An error from any report ends
        // the whole stream.
        return regionRequestStream.flatMap(this::reportRegionEvent)
                .map(list -> DefaultInstanceHolder.INSTANCE);
    }

    public final io.reactivex.Observable<List<Pair2<Integer, Boolean>>> reportRegionEvent
            (Pair2<Transition2, List<String>> request) {
        // The location is read when each transition arrives, not when the task is built.
        Pair2<Double, Double> latLng = locationProvider.getLastLocation();
        LocationRequestParam param = LocationRequestParam
                .builder(latLng, request.second, request.first)
                .build();
        // reportUseCase is shared by all events and set up through parentScope before each
        // createObservable. Its logger must be an AppLogger or the cast below throws.
        reportUseCase.parentScope = param;
        ((AppLogger) reportUseCase.logger).log("ReportRegionEventUseCase :" + param.toString());
        return reportUseCase.createObservable().toObservable();
    }
}
