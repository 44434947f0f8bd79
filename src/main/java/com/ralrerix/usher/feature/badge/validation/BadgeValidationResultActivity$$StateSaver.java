/*
 * Saves and restores the two Parcelable fields of BadgeValidationResultActivity, badgeUIParam and
 * orgConfigParam, each under a key equal to its field name. Both go through the Parcelable
 * accessors, so Badge and Settings2 must remain Parcelable for save and restore to compile.
 */
package com.ralrerix.usher.feature.badge.validation;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeValidationResultActivity$$StateSaver<T extends BadgeValidationResultActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.badge.validation.BadgeValidationResultActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        target.badgeUIParam = HELPER.getParcelable(source, "badgeUIParam");
        target.orgConfigParam = HELPER.getParcelable(source, "orgConfigParam");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putParcelable(destination, "badgeUIParam", target.badgeUIParam);
        HELPER.putParcelable(destination, "orgConfigParam", target.orgConfigParam);
    }
}
