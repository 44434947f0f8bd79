package app.usher;

/**
 * setParams must run before createObservable, since loadDeviceRecord and fetchResult both read
 * params.
 */
public class NetworkRequest2 extends BaseLoader<StatusMessage2> {
    public BadgeItem params;
    public EventSink manager;
    public DeviceRecordResolver resolver;

    /**
     * The access request carries the badge id as code and the message's raw content as url.
     */
    public final i.c.c0<StatusMessage2> fetchResult(DeviceRecord deviceEntity) {
        String rawContent = ((BadgeMessage) this.params).rawContent;
        int badgeId = ((BadgeSnapshot) ((DeviceRecordValue) deviceEntity).badgeEntity).badgeId;
        EventSink eventSink = this.manager;
        SdkOptions.Builder createDefaults = SdkOptions.createDefaults();
        createDefaults.setCode(badgeId);
        createDefaults.setUrl(rawContent);
        return ((AccessService) eventSink).requestAccess(createDefaults.build());
    }

    public final i.c.y<DeviceRecord> mapError2(Throwable error) {
        i.c.y result;
        // Code 10002 becomes a new ServerException with code 10005; any other error passes through
        // unchanged.
        if ((error instanceof ServerException) && ((ServerException) error).code == 10002) {
            result = i.c.y.a(new ServerException(10005));
        } else {
            result = i.c.y.a(error);
        }
        return result;
    }

    /**
     * Accepts only a non-null BadgeMessage of type 102 and throws otherwise. Returns this so calls
     * can chain.
     */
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
    public i.c.y<StatusMessage2> createObservable() {
        return i.c.y.a(this::loadDeviceRecord).e(this::mapError2)
                .a((i.c.h0.h_2<DeviceRecord, i.c.c0<? extends StatusMessage2>>) this::fetchResult);
    }

    public final DeviceRecord loadDeviceRecord() {
        return resolver.resolve(params);
    }
}
