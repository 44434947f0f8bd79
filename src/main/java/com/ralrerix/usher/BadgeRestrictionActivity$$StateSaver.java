/*
 * Saves the activity's badgeId into a Bundle under the key "badgeId" and restores it from there,
 * for the Evernote StateSaver library, which finds this helper by the class name given to
 * InjectionHelper.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeRestrictionActivity$$StateSaver<T extends BadgeRestrictionActivity> extends Injector.Object<T> {

    /**
     * Stays empty because an int field needs no custom bundler.
     */
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper(
            "com.ralrerix.usher.BadgeRestrictionActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.badgeId = HELPER.getInt(state, "badgeId");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putInt(state, "badgeId", target.badgeId);
    }
}
