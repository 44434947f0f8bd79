/*
 * Runs the phone enrollment step of device provisioning and hands off to code verification. On
 * first launch onInit stores the badge id from the Intent, or Integer.MIN_VALUE, and adds
 * EnrollPhoneFragment; getOrgId returns that id. showMessage starts
 * ProvisionCodeVerificationActivity for a result with the id and a null device UUID. A RESULT_OK
 * reply under REQ_COD finishes this screen with RESULT_OK too.
 */
package com.ralrerix.usher.feature.device.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.EnrollPhoneFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class DeviceProvisionEnrollPhoneActivity extends PresenterActivity implements EnrollPhoneFragment.EnrollPhoneHost {

    private final static String BADGE_ID_PARAM = "extra_badge_id";
    private final static int REQ_COD = 1;

    @State public int badgeId;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case REQ_COD:
                // Any other result code, including the 1 that the verification screen sets in
                // onCodeAccepted, leaves this screen open.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static Intent newIntent(final Activity from, final int badgeId) {
        final Intent intent = new Intent(from, DeviceProvisionEnrollPhoneActivity.class);
        intent.putExtra(BADGE_ID_PARAM, badgeId);
        return intent;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            badgeId = getIntent().getIntExtra(BADGE_ID_PARAM, Integer.MIN_VALUE);

            final EnrollPhoneFragment fragment = new EnrollPhoneFragment();
            replaceFragment(ViewIds.fragment_container, fragment);
        }
    }

    @Override
    public int getOrgId() {
        return badgeId;
    }

    @Override
    public void showMessage(String message) {
        // The message text is not used. The verification screen receives a null UUID, so on
        // success it also shows its verified toast.
        final Intent intent = ProvisionCodeVerificationActivity.newIntent(this, badgeId, null);
        startActivityForResult(intent, REQ_COD);
    }
}
