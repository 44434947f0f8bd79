/*
 * Shows whether access to a named resource was granted after a key is consumed, then returns that
 * outcome to the caller as the activity result. newIntent puts the flag and name into extras.
 * onInit copies them into the @State fields only on first creation and installs
 * AccessResourceResultFragment with this activity as its listener. The fragment reads the outcome
 * through isAccessGranted and getResourceName and closes the screen with dismiss.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.AccessResourceResultFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class UsherKeyConsumerResultActivity extends PresenterActivity
        implements AccessResourceResultFragment.AccessResourceResultListener {

    @State public boolean granted;

    @State public String resourceName;

    public static Intent newIntent(Activity from, boolean granted, String resourceName) {
        Intent i = new Intent(from, UsherKeyConsumerResultActivity.class);
        i.putExtra("extra_resource_name", resourceName);
        i.putExtra("extra_granted", granted);
        return i;
    }

    @Override
    public void onInit(Bundle b) {
        // A null bundle means first creation. On recreation the fields come back from saved state
        // and the fragment is not replaced again.
        if (b == null) {
            resourceName = getIntent().getStringExtra("extra_resource_name");
            // A missing extra defaults to false, which reports a denial.
            granted = getIntent().getBooleanExtra("extra_granted", false);

            AccessResourceResultFragment f = new AccessResourceResultFragment();
            f.mListener = this;
            replaceFragment(ViewIds.fragment_container, f);
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void dismiss() {
        // Only the result code is returned: RESULT_OK when granted, RESULT_CANCELED otherwise.
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean isAccessGranted() {
        return granted;
    }

    @Override
    public String getResourceName() {
        return resourceName;
    }
}
