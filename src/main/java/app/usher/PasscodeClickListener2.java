/*
 * Click handler for FingerprintVerificationActivity that opens PasscodeValidationActivity with
 * argument 2 and the activity's badgeId, asking for a result under request code 1; badgeId is read
 * at click time.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.FingerprintVerificationActivity;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;

public final class PasscodeClickListener2 implements View.OnClickListener {
    private final FingerprintVerificationActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(PasscodeValidationActivity.createIntent(this.activity, 2, this.activity.badgeId), 1);
    }

    public PasscodeClickListener2(FingerprintVerificationActivity fingerprintVerificationActivity) {
        this.activity = fingerprintVerificationActivity;
    }
}
