/*
 * Writes SwitchServerActivity's auto-switch flag and target server string into the saved-state
 * Bundle and reads them back into the same fields, keyed by field name. This lets the values taken
 * from the launch intent outlast recreation of the activity.
 */
package com.ralrerix.usher.feature.server;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class SwitchServerActivity$$StateSaver<T extends SwitchServerActivity> extends Injector.Object<T> {
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper(SwitchServerActivity$$StateSaver.class.getName(), BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.autoSwitch = HELPER.getBoolean(state, "autoSwitch");
        target.targetServerUrl = HELPER.getString(state, "targetServerUrl");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "autoSwitch", target.autoSwitch);
        HELPER.putString(state, "targetServerUrl", target.targetServerUrl);
    }
}
