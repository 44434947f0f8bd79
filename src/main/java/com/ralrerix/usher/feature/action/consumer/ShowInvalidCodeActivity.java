/*
 * Activity that shows the invalid-code result fragment and acts as its dialog host. When the
 * fragment's dialog is dismissed, dismiss() reports RESULT_CANCELED to the caller and closes the
 * screen.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.ShowScannerResultFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class ShowInvalidCodeActivity extends PresenterActivity implements ShowScannerResultFragment.ResultDialogHost {

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation is a fragment added. After recreation the fragment manager has
        // already restored it, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            ShowScannerResultFragment fragment = new ShowScannerResultFragment();
            // The host is set directly on a new fragment, and on the restored one after
            // recreation.
            fragment.dialogHost = this;
            replaceFragment(ViewIds.fragment_container, fragment);
        } else {
            ((ShowScannerResultFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)).dialogHost = this;
        }
    }

    /**
     * Create an intent to start this activity.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ShowInvalidCodeActivity.class);
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    public void dismiss() {
        // The launching activity receives RESULT_CANCELED before finish closes this screen.
        setResult(RESULT_CANCELED);
        finish();
    }
}
