/*
 * Dagger factory that returns the receiver already stored on the holder rather than building one.
 * get throws NullPointerException with the provides-method message when that field is null, so the
 * holder must be populated first.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalNotificationActionReceiver;

public final class NotificationReceiverProvider implements dagger.internal.Factory<UsherInternalNotificationActionReceiver> {
    public final UsherInternalNotificationActionReceiver.ReceiverHolder module;

    public NotificationReceiverProvider(UsherInternalNotificationActionReceiver.ReceiverHolder module) {
        this.module = module;
    }

    @Override
    public UsherInternalNotificationActionReceiver get() {
        UsherInternalNotificationActionReceiver receiver = module.receiver;
        dagger.internal.Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}
