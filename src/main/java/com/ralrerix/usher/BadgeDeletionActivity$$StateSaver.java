/*
 * Saves the deviceName and deviceUuid of a BadgeDeletionActivity into a Bundle and restores them,
 * using each field's name as the key, so save and restore must keep the same keys.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeDeletionActivity$$StateSaver<T extends BadgeDeletionActivity> extends Injector.Object<T> {

    /**
     * No custom bundlers are registered; both values are stored as plain strings.
     */
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.BadgeDeletionActivity$$StateSaver", BUNDLERS);

    public void restore(T target, Bundle state) {
        target.deviceName = HELPER.getString(state, "deviceName");
        target.deviceUuid = HELPER.getString(state, "deviceUuid");
    }

    public void save(T target, Bundle state) {
        HELPER.putString(state, "deviceName", target.deviceName);
        HELPER.putString(state, "deviceUuid", target.deviceUuid);
    }

}
