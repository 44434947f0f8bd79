/*
 * Saves the activity's data field into the Bundle under the key "data" and restores it from there,
 * through the State library's InjectionHelper. BUNDLERS stays empty because only a String is
 * handled.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ScannerSaveConfirmationActivity$$StateSaver<T extends ScannerSaveConfirmationActivity>
    extends Injector.Object<T>
{

    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.ScannerSaveConfirmationActivity$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle bundle)
    {
        // Overwrites data with the saved value. This works alongside onInit, which reads the
        // intent extra only when no Bundle was saved.
        target.data = HELPER.getString(bundle, "data");
    }

    @Override
    public void save(T target, Bundle bundle)
    {
        HELPER.putString(bundle, "data", target.data);
    }

}
