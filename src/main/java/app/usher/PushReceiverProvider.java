package app.usher;

import com.ralrerix.usher.UsherInternalPushNotificationModelReceiver;
import dagger.internal.Factory;

/**
 * Hands out the receiver the holder already has and never constructs one. Each get returns
 * whatever the holder holds at that moment.
 */
public final class PushReceiverProvider implements Factory<UsherInternalPushNotificationModelReceiver> {
  public final UsherInternalPushNotificationModelReceiver.ReceiverHolder module;
  
  public PushReceiverProvider(UsherInternalPushNotificationModelReceiver.ReceiverHolder paramReceiverHolder) {
      this.module = paramReceiverHolder;
  }
  
  @Override
  public UsherInternalPushNotificationModelReceiver get() {
      UsherInternalPushNotificationModelReceiver receiver = module.receiver;
      f.h.b.a.d.e0.a(receiver, "Cannot return null from a non-@Nullable @Provides method");
      return receiver;
  }
}
