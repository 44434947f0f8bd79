/*
 * Copies the two @State fields of BadgeDeletionConfirmationActivity into a Bundle and back, each
 * under a key equal to its field name. save writes the badge name as a String and the count as an
 * int, and restore reads the same keys into the same fields, so the keys in both methods must stay
 * identical.
 */
package com.ralrerix.usher.feature.badge.management;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class BadgeDeletionConfirmationActivity$$StateSaver<T extends BadgeDeletionConfirmationActivity> extends Injector.Object<T> {

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    /**
     * HELPER pairs this class name with BUNDLERS; nothing here adds to BUNDLERS, because both
     * fields go through the built-in String and int accessors.
     */
    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.feature.badge.management.BadgeDeletionConfirmationActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        target.lastSelectedBadgeBadgeName = HELPER.getString(source, "lastSelectedBadgeBadgeName");
        target.selectedBadgeCount = HELPER.getInt(source, "selectedBadgeCount");
    }

    @Override
    public void save(T target, Bundle destination) {
        HELPER.putString(destination, "lastSelectedBadgeBadgeName", target.lastSelectedBadgeBadgeName);
        HELPER.putInt(destination, "selectedBadgeCount", target.selectedBadgeCount);
    }
}
