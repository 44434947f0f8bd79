/*
 * Click listener that tells the passcode validation fragment to reset its passcode entry and then
 * hides its info text.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.PasscodeValidationFragment;

public final class PasscodeClickListener implements View.OnClickListener {
    private final PasscodeValidationFragment fragment;

    @Override
    public final void onClick(View view) {
        PasscodeValidationFragment fragment = this.fragment;
        fragment.resetPasscodeEntry();
        // 4 is View.INVISIBLE, so the text is hidden but still takes up its layout space.
        fragment.infoText.setVisibility(4);
    }

    public PasscodeClickListener(PasscodeValidationFragment passcodeValidationFragment) {
        this.fragment = passcodeValidationFragment;
    }
}
