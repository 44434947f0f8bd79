/*
 * Hosts the badge management screen by placing BadgeManagementFragment in the fragment container.
 * The fragment is added only when there is no saved state, so recreation does not stack a second
 * copy over the one the system restores. newIntent carries no extras.
 */
package com.ralrerix.usher.feature.badge.management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.BadgeManagementFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class BadgeManagementActivity extends PresenterActivity {

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, new BadgeManagementFragment());
        }
    }

    public static Intent newIntent(final Activity from) {
        return new Intent(from, BadgeManagementActivity.class);
    }

}
