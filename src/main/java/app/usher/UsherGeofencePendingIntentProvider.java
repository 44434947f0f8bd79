/*
 * Dagger factory that builds a broadcast PendingIntent aimed at
 * UsherInternalGeofenceBroadcastReceiver from the provided Context.
 */
package app.usher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralrerix.usher.UsherInternalGeofenceBroadcastReceiver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherGeofencePendingIntentProvider implements Factory<PendingIntent> {
  public final Provider<Context> contextProvider;

  public UsherGeofencePendingIntentProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override 
  public PendingIntent get() {
    Context context = contextProvider.get();
    // Request code 0 and an explicit intent for the receiver class are the same on every call, so
    // each get describes the same broadcast; the flags are passed as a raw int.
    PendingIntent broadcast = PendingIntent
        .getBroadcast(
                    context,
                    0,
                    new Intent(context, UsherInternalGeofenceBroadcastReceiver.class),
        134217728
    );
    // A null result throws NullPointerException with this message instead of being injected.
    dagger.internal.Preconditions.checkNotNull(broadcast, "Cannot return null from a non-@Nullable @Provides method");
    return broadcast;
  }
}
