/*
 * Dagger factory that opens the "USHER_SETTINGS" SharedPreferences through the signal receiver
 * module's context.
 */
package app.usher;

import android.content.SharedPreferences;

import com.ralrerix.usher.UsherInternalRegionRegistrationSignalReceiver;
import dagger.internal.Factory;

public final class SettingsPreferencesFactory2 implements Factory {
  public final UsherInternalRegionRegistrationSignalReceiver.SignalReceiverModule module;

  public SettingsPreferencesFactory2(UsherInternalRegionRegistrationSignalReceiver.SignalReceiverModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Mode 0 is Context.MODE_PRIVATE. Android returns the same SharedPreferences instance for a
    // given name within a process, so repeated get calls share one store.
    SharedPreferences sharedPreferences = module.context.getSharedPreferences("USHER_SETTINGS", 0);
    dagger.internal.Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPreferences;
  }
}
