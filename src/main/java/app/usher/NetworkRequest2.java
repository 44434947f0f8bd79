/*
 * Loads a status for a badge as one Single in three steps: it resolves a device record from the
 * stored params, translates one resolver error code, and then asks the access service for a result
 * built from the badge's id and raw content. Call setParams with a type-102 badge message before
 * subscribing, because the chain reads params only when it runs.
 */
package app.usher;

public class NetworkRequest2 extends BaseLoader<StatusMessage2> {
    public BadgeItem params;
    public EventSink manager;
    public DeviceRecordResolver resolver;

    public final io.reactivex.SingleSource<StatusMessage2> fetchResult(DeviceRecord deviceEntity) {
        String rawContent = ((BadgeMessage) this.params).rawContent;
        // The record must be a BadgeModel2 that holds a BadgeSnapshot, and the manager must be an
        // AccessService; any other type throws ClassCastException inside the chain.
        int badgeId = ((BadgeSnapshot) ((BadgeModel2) deviceEntity).badgeEntity).badgeId;
        EventSink eventSink = this.manager;
        SdkOptions.Builder createDefaults = SdkOptions.createDefaults();
        createDefaults.setCode(badgeId);
        createDefaults.setUrl(rawContent);
        return ((AccessService) eventSink).requestAccess(createDefaults.build());
    }

    public final io.reactivex.Single<DeviceRecord> mapDeviceError(Throwable error) {
        io.reactivex.Single result;
        // Only error code 10002 is rewritten, to 10005, and every other error passes through
        // unchanged. In either case the flatMap step is skipped.
        if ((error instanceof ErrorCodeException) && ((ErrorCodeException) error).code == 10002) {
            result = io.reactivex.Single.error(new ErrorCodeException(10005));
        } else {
            result = io.reactivex.Single.error(error);
        }
        return result;
    }

    public NetworkRequest2 setParams(BadgeItem badgeMessage) {
        if (badgeMessage == null || ((BadgeMessage) badgeMessage).type != 102) {
            throw new RuntimeException("Invalid params for accessing network manager");
        }
        this.params = badgeMessage;
        return this;
    }

    public NetworkRequest2(TaskExecutor taskExecutor, SchedulerHolder schedulerProvider, EventSink badgeManager,
            DeviceRecordResolver keyResolver) {
        super(taskExecutor, schedulerProvider);
        this.manager = badgeManager;
        this.resolver = keyResolver;
    }

    @Override
    public io.reactivex.Single<StatusMessage2> createObservable() {
        // fromCallable defers resolution until subscription, so a resolver exception reaches
        // mapDeviceError instead of escaping from this method.
        return io.reactivex.Single.fromCallable(this::loadDeviceRecord).onErrorResumeNext(this::mapDeviceError)
                .flatMap(this::fetchResult);
    }

    public final DeviceRecord loadDeviceRecord() {
        return resolver.resolve(params);
    }
}
