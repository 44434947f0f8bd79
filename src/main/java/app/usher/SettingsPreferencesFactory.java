/*
 * Factory that opens the USHER_SETTINGS shared preferences from the module's context.
 */
package app.usher;

import android.content.SharedPreferences;

import com.ralrerix.usher.UsherInternalRegionEventMonitoringJobIntentService;

public final class SettingsPreferencesFactory implements g.b.b {
    public final UsherInternalRegionEventMonitoringJobIntentService.Module module;

    public SettingsPreferencesFactory(UsherInternalRegionEventMonitoringJobIntentService.Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.module.context.getSharedPreferences("USHER_SETTINGS", 0);
        f.h.b.a.d.e0.a(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
