/*
 * Reports readiness as a Boolean. The page loader is queried with flags, two extractors reduce its
 * result to a Boolean, and true comes out only if that value, Bluetooth and scanning all hold.
 */
package app.usher;

public class ReadinessViewModel extends RetryableObservable<Boolean> {

    public UsherMarker readinessSource;
    public PageLoader permissions;
    public int flags;

    public ReadinessViewModel(TaskExecutor executor, ConfigMarker5 config,
                       UsherMarker permissionResolver,
                       PageLoader capability) {
        super(executor, config);
        this.readinessSource = permissionResolver;
        this.permissions = capability;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {

        final PageLoader repo = this.permissions;
        // flags is read when createObservable runs, so it must be set before execute.
        repo.page(this.flags);
        return repo.createObservable()
            .map(FieldExtractor.INSTANCE)
            .map(KeyFieldExtractor.INSTANCE)
            .map((io.reactivex.functions.Function<Boolean, Boolean>) this::isReady);
    }

    public final boolean isReady(Boolean ready) {
        // The device checks run only when the loaded value is true.
        return ready &&
            ((DeviceStatusChecker) this.readinessSource).isBluetoothEnabled()
            && ((DeviceStatusChecker) this.readinessSource).isScanning();
    }
}
