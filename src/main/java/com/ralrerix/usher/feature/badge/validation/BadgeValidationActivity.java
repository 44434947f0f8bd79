/*
 * Hosts BadgeCodeFragment for a badge, taking the badge id from the launching Intent. On first
 * launch onInit stores the id, or Integer.MIN_VALUE if the extra is absent, and adds the fragment;
 * after that the id survives recreation through @State. getCodeLength, the CodeHost method,
 * returns that stored id. The activity also registers itself as the error presenter's listener, so
 * a dismissed error closes the screen.
 */
package com.ralrerix.usher.feature.badge.validation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.BadgeCodeFragment;
import app.resources.ViewIds;
import app.usher.presenter.ErrorPresenter;
import app.usher.presenter.PresenterActivity;

public class BadgeValidationActivity extends PresenterActivity implements BadgeCodeFragment.CodeHost, ErrorPresenter.Listener {

    private final static String BADGE_ID_PARAM = "extra_badge_id";

    @State public int badgeId;

    @Override
    public void onInit(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            badgeId = getIntent().getIntExtra(BADGE_ID_PARAM, Integer.MIN_VALUE);
            replaceFragment(ViewIds.fragment_container, new BadgeCodeFragment());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, recreation included, because the listener is a plain field and
        // is not saved with @State.
        getErrorPresenter().listener = this;
    }

    public static Intent newIntent(final Activity from, final int badgeId) {
        final Intent intent = new Intent(from, BadgeValidationActivity.class);
        intent.putExtra(BADGE_ID_PARAM, badgeId);
        return intent;
    }

    /**
     * newIntent under the name the badge detail screen calls.
     */
    public static Intent createIntent(final Activity from, final int badgeId) {
        return newIntent(from, badgeId);
    }

    @Override
    public int getCodeLength() {
        return badgeId;
    }

    @Override
    public void onDismissed() {
        // Any dismissed error ends the screen, whatever the error was.
        finish();
    }

}
