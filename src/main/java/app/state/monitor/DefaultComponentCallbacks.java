/*
 * Supplies empty bodies for the configuration-change and low-memory callbacks, so subclasses need
 * only implement onTrimMemory.
 */
package app.state.monitor;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public abstract class DefaultComponentCallbacks implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
