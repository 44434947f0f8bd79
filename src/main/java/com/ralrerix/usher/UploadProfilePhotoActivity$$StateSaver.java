/*
 * Saves and restores the activity's badgeId under the bundle key "badgeId" through the
 * Android-State injection helper; the BUNDLERS map stays empty, so no custom bundlers are used.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class UploadProfilePhotoActivity$$StateSaver<T extends UploadProfilePhotoActivity> extends Injector.Object<T> {

    public static final HashMap<java.lang.String, Bundler<?>> BUNDLERS = new HashMap<java.lang.String, Bundler<?>>();
    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.UploadProfilePhotoActivity$$StateSaver", BUNDLERS);
    @Override
    public void restore(T t, Bundle savedInstanceState) {
        // The key read here must stay identical to the one save writes.
        t.badgeId = HELPER.getInt(savedInstanceState, "badgeId");
    }

    @Override
    public void save(T t, Bundle outState) {
        HELPER.putInt(outState, "badgeId", t.badgeId);
    }

}
