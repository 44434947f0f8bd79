/*
 * Saves and restores the two @State fields of BadgePickerActivity, orgId and rawQrcodeContent, in
 * a Bundle through the Android-State InjectionHelper. Each field is stored under a key equal to
 * its name. Save and restore must use the same keys for the values to survive activity recreation.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgePickerActivity$$StateSaver<T extends BadgePickerActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.BadgePickerActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.orgId = HELPER.getInt(state, "orgId");
        target.rawQrcodeContent = HELPER.getString(state, "rawQrcodeContent");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putInt(state, "orgId", target.orgId);
        HELPER.putString(state, "rawQrcodeContent", target.rawQrcodeContent);
    }
}
