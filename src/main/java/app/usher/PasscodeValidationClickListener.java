package app.usher;

import com.ralrerix.usher.PasscodeValidationFragment;

public final class PasscodeValidationClickListener implements i.c.h0.f_2 {
    private final PasscodeValidationFragment fragment;

    public PasscodeValidationClickListener(PasscodeValidationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any received value clears the digits entered so far.
     */
    @Override
    public final void a(Object obj) {
        this.fragment.clearEnteredDigits();
    }
}
