/*
 * Shows whether access to a named resource was granted, then reports that outcome to the calling
 * activity. newIntent packs the flag and name as extras, and onInit reads them only on first
 * creation and installs AccessResourceResultFragment with this activity as its listener. The
 * fragment reads the outcome through isAccessGranted and getResourceName and can close the screen
 * through dismiss. After recreation the two @State fields come back from the saved bundle instead
 * of the intent.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.AccessResourceResultFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class ShowScannerResultActivity extends PresenterActivity
        implements AccessResourceResultFragment.AccessResourceResultListener {

    @State public boolean granted;

    @State public String resourceName;

    public static Intent newIntent(Activity from, boolean granted, String resourceName) {
        Intent i = new Intent(from, ShowScannerResultActivity.class);
        i.putExtra("extra_resource_name", resourceName);
        i.putExtra("extra_granted", granted);
        return i;
    }

    @Override
    public void onInit(Bundle b) {
        // A null bundle means first creation. After recreation the fields are already restored
        // from saved state, and skipping this block avoids replacing the fragment again.
        if (b == null) {
            resourceName = getIntent().getStringExtra("extra_resource_name");
            // A missing extra defaults to false, so the outcome is treated as denied.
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
        // Granted maps to RESULT_OK and denied to RESULT_CANCELED, and no data intent is attached.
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
