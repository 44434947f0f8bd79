/*
 * Runs a passcode screen whose mode comes from an integer action code passed in the launching
 * intent, along with a badge id. The @State fields keep both values across recreation, and the
 * title follows the action code. The hosted fragment reads the mode through getPasscodeState. When
 * it reports completion, the screen returns RESULT_OK to its caller and closes.
 */
package com.ralrerix.usher.feature.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;
import com.ralrerix.usher.PasscodeValidationFragment;

import app.usher.presenter.PresenterActivity;
import app.resources.StringIds;
import app.resources.ViewIds;

public class PasscodeValidationActivity extends PresenterActivity implements PasscodeValidationFragment.PasscodeHost {
    @State
    public int actionType;
    @State
    public int badgeId;

    public static Intent createIntent(Activity activity, int actionType, int badgeId) {
        return new Intent(activity, PasscodeValidationActivity.class)
                .putExtra("extra_action_type", actionType)
                .putExtra("extra_badge_id", badgeId);
    }

    @Override
    public int getPasscodeState() {
        return actionType;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation: on recreation the fields come back from saved state, and the
        // already-restored fragment is kept rather than replaced.
        if (savedInstanceState == null) {
            // A missing extra falls back to 1, the set-passcode mode in updateTitle.
            actionType = getIntent().getIntExtra("extra_action_type", 1);
            badgeId = getIntent().getIntExtra("extra_badge_id", Integer.MIN_VALUE);
            replaceFragment(ViewIds.fragment_container, new PasscodeValidationFragment());
        }
    }

    /**
     * The title is set after super.onCreate, once actionType is read from the intent or restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle();
    }

    public void updateTitle() {
        int titleRes;
        // Action codes map 1 to set, 2 to verify and 3 to change; any other value returns before
        // setTitle, leaving the current title unchanged.
        switch (actionType) {
            case 2:
                titleRes = StringIds.verify_passcode;
                break;
            case 1:
                titleRes = StringIds.set_passcode;
                break;
            case 3:
                titleRes = StringIds.change_passcode;
                break;
            default:
                return;

        }
        setTitle(titleRes);
    }

    @Override
    public void onPasscodeComplete() {
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
