/*
 * Hosts the passcode management screen as a presenter activity that places one
 * ManagePasscodeFragment into its fragment container.
 */
package com.ralrerix.usher.feature.passcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.ManagePasscodeFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class ManagePasscodeActivity extends PresenterActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ManagePasscodeActivity.class);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing one, and replacing it here would drop its state.
        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, new ManagePasscodeFragment());
        }
    }
}
