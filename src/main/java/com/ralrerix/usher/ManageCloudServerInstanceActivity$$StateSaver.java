/*
 * Copies the two @State booleans of ManageCloudServerInstanceActivity into a Bundle and back, so
 * backup mode and the sign-in flag survive recreation of the activity.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ManageCloudServerInstanceActivity$$StateSaver<T extends ManageCloudServerInstanceActivity> extends Injector.Object<T> {
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ManageCloudServerInstanceActivity$$StateSaver", BUNDLERS);

    /**
     * Reads under the same keys that save writes; renaming a key on one side only would lose that
     * flag on restore.
     */
    @Override
    public void restore(T target, Bundle source) {
        target.backup = HELPER.getBoolean(source, "backup");
        target.signInRequested = HELPER.getBoolean(source, "signInRequested");
    }

    @Override
    public void save(T target, Bundle outState) {
        HELPER.putBoolean(outState, "backup", target.backup);
        HELPER.putBoolean(outState, "signInRequested", target.signInRequested);
    }
}
