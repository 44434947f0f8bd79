/*
 * Shows whether access to a named resource was granted and then returns the outcome to the caller
 * together with a redirect URI. newIntent packs the flag, name and URI as extras. onInit reads
 * them only on first creation and installs AccessResourceResultFragment with this activity as its
 * listener. The fragment reads the outcome through isAccessGranted and getResourceName and ends
 * the screen through dismiss, which builds the result intent from redirectUri. After recreation
 * the three @State fields are restored from saved state, so the redirect survives a configuration
 * change.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.AccessResourceResultFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class ShowSsoResultActivity extends PresenterActivity
        implements AccessResourceResultFragment.AccessResourceResultListener {

    @State public boolean granted;

    @State public String resourceName;

    @State public String redirectUri;

    public static Intent newIntent(Activity from, boolean granted, String resourceName,
            String redirectUri) {
        Intent i = new Intent(from, ShowSsoResultActivity.class);
        i.putExtra("extra_resource_name", resourceName);
        i.putExtra("extra_redirect_uri", redirectUri);
        i.putExtra("extra_granted", granted);
        return i;
    }

    @Override
    public void onInit(Bundle b) {
        // Only on first creation. After recreation the fields come from saved state, and the
        // fragment is not replaced again.
        if (b == null) {
            resourceName = getIntent().getStringExtra("extra_resource_name");
            redirectUri = getIntent().getStringExtra("extra_redirect_uri");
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

    public Intent buildRedirectIntent() {
        // redirectUri must be non-null here, because Uri.parse throws on null. The intent carries
        // only the parsed URI as its data, with no action or component set.
        return new Intent().setData(Uri.parse(redirectUri));
    }

    @Override
    public void dismiss() {
        // The redirect intent is attached for both outcomes, so the caller receives the URI
        // whether the result is RESULT_OK or RESULT_CANCELED.
        setResult(granted ? RESULT_OK : RESULT_CANCELED, buildRedirectIntent());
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
