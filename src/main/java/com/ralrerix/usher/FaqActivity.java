/*
 * Hosts FaqFragment in the fragment container; createIntent builds the explicit intent that starts
 * this activity.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.FaqFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class FaqActivity extends PresenterActivity {
    public static Intent createIntent(Activity context) {
        return new Intent(context, FaqActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // This runs on every onInit call, recreation included, because savedInstanceState is not
        // checked.
        replaceFragment(ViewIds.fragment_container, new FaqFragment());
    }
}
