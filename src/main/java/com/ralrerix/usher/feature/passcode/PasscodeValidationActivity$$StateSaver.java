/*
 * Copies the activity's two @State int fields, the action type and the badge id, into a
 * saved-state Bundle and back, so they survive recreation. Save and restore must use the same
 * keys, here the field names.
 */
package com.ralrerix.usher.feature.passcode;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class PasscodeValidationActivity$$StateSaver<T extends PasscodeValidationActivity> extends Injector.Object<T> {
    /**
     * Left empty because both fields go through the helper's int methods and need no custom
     * bundler.
     */
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper(PasscodeValidationActivity$$StateSaver.class.getName(), BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.actionType = HELPER.getInt(state, "actionType");
        target.badgeId = HELPER.getInt(state, "badgeId");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putInt(state, "actionType", target.actionType);
        HELPER.putInt(state, "badgeId", target.badgeId);
    }
}
