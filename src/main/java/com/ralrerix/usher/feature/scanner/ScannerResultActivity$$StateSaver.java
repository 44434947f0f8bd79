/*
 * Saves and restores ScannerResultActivity's review flag and scanner report across recreation,
 * storing the boolean and the Parcelable with the field names as keys. Restore must read each key
 * with the same type that save wrote, or the value will not come back.
 */
package com.ralrerix.usher.feature.scanner;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ScannerResultActivity$$StateSaver<T extends ScannerResultActivity> extends Injector.Object<T> {
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper(ScannerResultActivity$$StateSaver.class.getName(), BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.reviewHistoryLog = HELPER.getBoolean(state, "reviewHistoryLog");
        target.scannerResultParam = HELPER.getParcelable(state, "scannerResultParam");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "reviewHistoryLog", target.reviewHistoryLog);
        HELPER.putParcelable(state, "scannerResultParam", target.scannerResultParam);
    }
}
