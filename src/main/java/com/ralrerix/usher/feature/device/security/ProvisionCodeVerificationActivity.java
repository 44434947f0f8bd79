/*
 * Hosts DeviceProvisionVerifyCodeFragment to verify a provisioning code and reports the outcome
 * through the activity result. newIntent carries a badge id and an optional device UUID, which
 * onInit copies into @State fields on first launch. getEnrollId and getPhoneNumber return the same
 * two values as getBadgeId and getDeviceUuid. onVerified and onResendCompleted finish with
 * RESULT_OK, while onCodeAccepted and onChangeNumber finish with result code 1.
 */
package com.ralrerix.usher.feature.device.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.evernote.android.state.State;

import app.usher.DeviceProvisionVerifyCodeFragment;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class ProvisionCodeVerificationActivity extends PresenterActivity implements DeviceProvisionVerifyCodeFragment.DeviceProvisionVerifyCodeHost {

    private final static String BADGE_ID_PARAM = "extra_badge_id";
    private final static String DEVICE_UUID_PARAM = "extra_device_uuid";

    @State public int badgeId;
    @State public String deviceUuid;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result from a child activity, whatever its request or result code, finishes this
        // screen with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static Intent newIntent(final Activity from, final int badgeId, final String deviceUuid) {
        final Intent intent = new Intent(from, ProvisionCodeVerificationActivity.class);
        intent.putExtra(BADGE_ID_PARAM, badgeId);
        intent.putExtra(DEVICE_UUID_PARAM, deviceUuid);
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
            deviceUuid = getIntent().getStringExtra(DEVICE_UUID_PARAM);
            replaceFragment(ViewIds.fragment_container, new DeviceProvisionVerifyCodeFragment());
        }
    }

    @Override
    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public String getDeviceUuid() {
        return deviceUuid;
    }

    @Override
    public int getEnrollId() {
        return getBadgeId();
    }

    @Override
    public String getPhoneNumber() {
        // This is the device UUID, so it is null when the caller passed none, as both device
        // provisioning screens do.
        return getDeviceUuid();
    }

    /**
     * Changing the number ends this screen without RESULT_OK, as onCodeAccepted does.
     */
    @Override
    public void onChangeNumber() {
        onCodeAccepted();
    }

    @Override
    public void onResendCompleted() {
        onVerified();
    }

    @Override
    public void onCodeAccepted() {
        // 1 equals Activity.RESULT_FIRST_USER, which differs from RESULT_OK (-1) and
        // RESULT_CANCELED (0), so callers that check for RESULT_OK treat it as not completed.
        setResult(1);
        finish();
    }

    @Override
    public void onVerified() {
        // The toast appears only when no UUID was supplied; with a UUID the screen closes without
        // it.
        if (deviceUuid == null) {
            Toast.makeText(this, StringIds.toast_success_msg_verified, Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_OK);
        finish();
    }
}
