/*
 * Saves and restores the single badgeId int of BadgeValidationActivity under the key "badgeId".
 * save writes it into the outgoing Bundle and restore assigns it back, so the activity keeps the
 * id it read from its Intent across recreation without reading the extras again.
 */
package com.ralrerix.usher.feature.badge.validation;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeValidationActivity$$StateSaver<T extends BadgeValidationActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.badge.validation.BadgeValidationActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        target.badgeId = HELPER.getInt(source, "badgeId");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putInt(destination, "badgeId", target.badgeId);
    }
}
