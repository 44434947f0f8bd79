package app.usher;

public class DeviceRegistrationAction extends CompletableUseCase {

    /**
     * Must be set before createObservable, because the split runs when the stream is built.
     */
    public JsonModel2 config;
    /**
     * The desktop-unlock notification the access-request use case sets before createObservable;
     * buildCompletable reads this one.
     */
    public JsonModel2 request;

    public BadgeSource repository;

    public DeviceRegistrationAction(TaskExecutor taskExecutor, ConfigMarker5 configMarker, BadgeSource repository) {
        super(taskExecutor, configMarker);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        // the tag code holds "<desktopId>###<displayName>"
        String[] keyArray = ((PushNotificationEntity) request).tagCode.split("###");

        // Example: "a###b###c" gives desktopId "a" and displayName "b"; a code without "###"
        // throws on keyArray[1].
        String desktopId = keyArray[0];

        String displayName = keyArray[1];

        return repository.submitDesktopCredentials(desktopId, ((PushNotificationEntity) request).badgeId, displayName);
    }


    /**
     * The completable under the name the access-request use case calls.
     */
    public io.reactivex.Completable createObservable() {
        return buildCompletable();
    }
}
