/*
 * Screen that hosts DebugSettingsFragment in its fragment container.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.DebugSettingsFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class DebugSettingsActivity extends PresenterActivity {

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, DebugSettingsActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored fragment.
        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, new DebugSettingsFragment());
        }
    }
}
