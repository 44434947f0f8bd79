/*
 * Dagger factory that creates nothing: each get returns the push receiver stored in the holder's
 * field at that moment. If that field is null, the check throws NullPointerException.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalPushNotificationModelReceiver;
import dagger.internal.Factory;

public final class PushReceiverProvider implements Factory<UsherInternalPushNotificationModelReceiver> {
  public final UsherInternalPushNotificationModelReceiver.ReceiverHolder module;
  
  public PushReceiverProvider(UsherInternalPushNotificationModelReceiver.ReceiverHolder paramReceiverHolder) {
      this.module = paramReceiverHolder;
  }
  
  @Override
  public UsherInternalPushNotificationModelReceiver get() {
      UsherInternalPushNotificationModelReceiver receiver = module.receiver;
      dagger.internal.Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
      return receiver;
  }
}
