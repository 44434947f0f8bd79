/*
 * Activity hosting the badge login fragment for one organisation. orgId comes from the launching
 * intent on first creation and survives recreation through the state saver. When the fragment
 * reports a badge id, the activity returns it with RESULT_OK and finishes. getBadgeId reads that
 * result, with Integer.MIN_VALUE meaning none.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.BadgeLoginFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class BadgeLoginActivity extends PresenterActivity implements BadgeLoginFragment.BadgeLoginHost {
    @State
    public int orgId;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Only on first creation. After recreation orgId is restored from state and the fragment
        // already exists, so neither is redone.
        if (savedInstanceState == null) {
            // A missing extra gives Integer.MIN_VALUE.
            orgId = getIntent().getIntExtra("extra_org_id", Integer.MIN_VALUE);
            replaceFragment(ViewIds.fragment_container, new BadgeLoginFragment());
        }
    }

    /**
     * Create an intent to start {@link BadgeLoginActivity}.
     */
    public static Intent createIntent(Activity activity, int orgId) {
        return new Intent(activity, BadgeLoginActivity.class).putExtra("extra_org_id", orgId);
    }

    /**
     * The login screen for the organisation, as createIntent builds it.
     */
    public static Intent newIntent(Activity activity, int orgId) {
        return createIntent(activity, orgId);
    }

    /**
     * Helper to get the added badge id, result from {@link BadgeLoginActivity}.
     */
    public static int getBadgeId(Intent intent) {
        // A null intent or a missing extra gives Integer.MIN_VALUE.
        return intent != null ? intent.getIntExtra("extra_badge_id", Integer.MIN_VALUE) : Integer.MIN_VALUE;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    public int getOrgId() {
        return orgId;
    }

    @Override
    public void onOrgIdChanged(Integer id) {
        // The id is returned under the extra that getBadgeId reads.
        Intent intent = new Intent().putExtra("extra_badge_id", id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
