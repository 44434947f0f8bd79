/*
 * Sends a configuration update for the state's identifier and version, then emits true once the
 * remote call has completed. state must be set before subscribing.
 */
package app.usher;

public class BooleanTaskObservable extends RetryableObservable<Boolean> {

    public EventSink repository;
    public ConfigurationState state;

    public BooleanTaskObservable(TaskExecutor threadExecutor,
                          SchedulerHolder theme,
                          EventSink repository) {
        super(threadExecutor, theme);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // fromCallable defers the work until subscription. An error from the blocking call reaches
        // subscribers as an error instead of true.
        return io.reactivex.Single.fromCallable(this::applyUpdate);
    }

    public final Boolean applyUpdate() {
        PushNotificationEntity currentState = (PushNotificationEntity) state;
        String identifier = currentState.identifier;
        int version = currentState.version;
        ((AccessService) repository).apiProvider.get().applyConfigurationUpdate(identifier, version, version).blockingGet();
        return true;
    }
}
