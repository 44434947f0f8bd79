/*
 * Runs the get-code step of device provisioning for one badge and returns that badge id once code
 * verification succeeds. onInit stores the id from the Intent, defaulting to Integer.MIN_VALUE,
 * and adds ProvisionGetCodeFragment; getSelectedIndex exposes the id. onRevoke opens
 * ProvisionCodeVerificationActivity for a result under REQ_COD.
 */
package com.ralrerix.usher.feature.device.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.ProvisionGetCodeFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class DeviceProvisionGetCodeActivity extends PresenterActivity implements ProvisionGetCodeFragment.GetCodeCallback {

    private final static String BADGE_ID_PARAM = "extra_badge_id";
    /**
     * This is the request code matched in onActivityResult; any other request code is passed to
     * the superclass.
     */
    private final static int REQ_COD = 1;

    @State public int badgeId;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case REQ_COD:
                if (resultCode == Activity.RESULT_OK) {
                    // Reusing BADGE_ID_PARAM lets the caller read the id back with the key it
                    // launched with; for example, badge 42 comes back as extra_badge_id 42.
                    setResult(resultCode, new Intent().putExtra(BADGE_ID_PARAM, badgeId));
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getSelectedIndex() {
        return badgeId;
    }

    @Override
    public void onRevoke() {
        final Intent intent = ProvisionCodeVerificationActivity.newIntent(this, badgeId, null);
        startActivityForResult(intent, REQ_COD);
    }

    public static Intent newIntent(final Activity from, final int badgeId) {
        final Intent intent = new Intent(from, DeviceProvisionGetCodeActivity.class);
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
            replaceFragment(ViewIds.fragment_container, new ProvisionGetCodeFragment());
        }
    }
}
