/*
 * Saves and restores the two @State fields of BadgeDetailActivity, badgeDetailHeadViewModel and
 * badgeId, to and from a Bundle through the Android-State library's InjectionHelper. save and
 * restore use the same key strings, and these must stay matched with each other for the fields to
 * come back after recreation.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import app.usher.GradientConfig;

import java.util.HashMap;

public class BadgeDetailActivity$$StateSaver<T extends BadgeDetailActivity>
        extends Injector.Object<T> {

    /**
     * No custom bundlers are registered, so the helper's built-in parcelable and int handling is
     * used.
     */
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER =
            new InjectionHelper("com.ralrerix.usher.BadgeDetailActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T injectionTarget, Bundle state) {
        final BadgeDetailActivity t = injectionTarget;
        t.badgeDetailHeadViewModel = (GradientConfig) HELPER.getParcelable(state, "badgeDetailHeadViewModel");
        t.badgeId = HELPER.getInt(state, "badgeId");
    }

    @Override
    public void save(T injectionTarget, Bundle state) {
        final BadgeDetailActivity t = injectionTarget;
        HELPER.putParcelable(state, "badgeDetailHeadViewModel", t.badgeDetailHeadViewModel);
        HELPER.putInt(state, "badgeId", t.badgeId);
    }

}
