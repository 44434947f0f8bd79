/*
 * Activity hosting the badge recovery fragment with a scanner menu action. A clear-badge flag,
 * taken from the launching intent and kept across recreation, decides through canGoBack whether
 * back navigation is allowed. The two plain factories build an intent without the flag.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.evernote.android.state.State;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import app.usher.BadgeRecoveryFragment;
import app.resources.MenuRes;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class BadgeRecoveryRequestActivity extends PresenterActivity implements BadgeRecoveryFragment.BackPressHandler {
    @State
    public boolean clearBadge;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation; after recreation the flag is restored by the state saver.
        if (savedInstanceState == null) {
            // Defaults to false, so intents from createIntent or newIntent disable going back.
            clearBadge = getIntent().getBooleanExtra("extra_clear_badge", false);
            replaceFragment(ViewIds.fragment_container, new BadgeRecoveryFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_scanner, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The scan action opens the scanner on top of this screen and returns true to consume the
        // item; other items go to the superclass.
        if (item.getItemId() == ViewIds.action_scan) {
            startActivity(ScannerActivity.createIntent(this, 0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Create an intent to start this activity.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, BadgeRecoveryRequestActivity.class);
    }

    /**
     * The plain recovery request, as createIntent builds it.
     */
    public static Intent newIntent(Activity activity) {
        return createIntent(activity);
    }

    /**
     * Create an intent to start this activity with the given clear-badge flag.
     */
    public static Intent createClearBadgeIntent(Activity activity, boolean clearBadge) {
        return new Intent(activity, BadgeRecoveryRequestActivity.class)
                .putExtra("extra_clear_badge", clearBadge);
    }

    @Override
    public boolean canGoBack() {
        // Back is allowed only when the activity was launched with clearBadge true.
        return clearBadge;
    }
}
