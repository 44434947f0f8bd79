/*
 * Saves and restores the fragment's firstInputtedDigitStack as a Serializable under the key
 * "firstInputtedDigitStack". The fragment drives it through StateSaver in onCreate and
 * onSaveInstanceState. Only this field is kept, so digits typed but not yet submitted are not
 * restored.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;
import java.util.Stack;

/**
 * The state saver of the class PasscodeValidationFragment is the class PasscodeValidationFragment$$StateSaver.
 */
public class PasscodeValidationFragment$$StateSaver<T extends PasscodeValidationFragment> extends Injector.Object<T>
{
    /**
     * No custom bundlers are registered; the helper's serializable accessors do the work.
     */
    public static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    public static final InjectionHelper HELPER = new InjectionHelper("com.ralrerix.usher.PasscodeValidationFragment$$StateSaver", BUNDLERS);

    @Override
    public void restore(final T target, final Bundle state)
    {
        // Putting the stack back lets a confirmation in progress still compare against its first
        // entry after the fragment is recreated.
        target.firstInputtedDigitStack = (Stack) HELPER.getSerializable(state, "firstInputtedDigitStack");
    }

    @Override
    public void save(final T target, final Bundle state)
    {
        HELPER.putSerializable(state, "firstInputtedDigitStack", target.firstInputtedDigitStack);
    }
}
