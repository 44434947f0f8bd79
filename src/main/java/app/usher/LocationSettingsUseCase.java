/*
 * Emits true once the location helper reports location enabled. A false value or an error is
 * logged through the view and turned into false, so subscribers never receive an error.
 */
package app.usher;

public class LocationSettingsUseCase extends BaseLoader<Boolean> {
    public final Callback4 view;
    public final LocationProvider locationHelper;

    public LocationSettingsUseCase(Callback4 EulaView, TaskExecutor TaskExecutor,
                                   ConfigMarker5 BaseInteractor, LocationProvider mobileLocationHelper) {
        super(TaskExecutor, BaseInteractor);
        view = EulaView;
        locationHelper = mobileLocationHelper;
    }

    public final void showError(final Throwable throwable) {
        ((AppLogger) view).error("Failed in turning on the location settings.");
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // filter drops false, and toSingle turns the empty result into NoSuchElementException.
        // That error then takes the same logging and false path as a real failure.
        return locationHelper.observeEnabled()
                .filter(Boolean::valueOf)
                .toSingle()
                .doOnError(this::showError)
                .onErrorReturnItem(Boolean.valueOf(false));
    }
}
