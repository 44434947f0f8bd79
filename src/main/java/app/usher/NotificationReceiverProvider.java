package app.usher;

import com.ralrerix.usher.UsherInternalNotificationActionReceiver;

/**
 * Returns the receiver the module holder already has; this provider creates none of its own.
 */
public final class NotificationReceiverProvider implements g.b.b {
    public final UsherInternalNotificationActionReceiver.ReceiverHolder module;

    public NotificationReceiverProvider(UsherInternalNotificationActionReceiver.ReceiverHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        UsherInternalNotificationActionReceiver receiver = module.receiver;
        f.h.b.a.d.e0.a(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}
