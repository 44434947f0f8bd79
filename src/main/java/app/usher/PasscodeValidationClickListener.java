/*
 * An RxJava consumer that ignores the value it receives and clears the fragment's entered digits
 * each time it is called.
 */
package app.usher;

import com.ralrerix.usher.PasscodeValidationFragment;

public final class PasscodeValidationClickListener implements io.reactivex.functions.Consumer {
    private final PasscodeValidationFragment fragment;

    public PasscodeValidationClickListener(PasscodeValidationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.clearEnteredDigits();
    }
}
