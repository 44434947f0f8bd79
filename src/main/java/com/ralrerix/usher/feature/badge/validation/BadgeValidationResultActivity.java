/*
 * Shows the validation result screen by hosting UsherCodeValidationFragment and serving it badge
 * and organization settings. newIntent expects the captured EnrollmentState to be a BadgeSnapshot,
 * converts its badgeUi and orgUi into Parcelable Badge and Settings2 values, and puts them in the
 * Intent. On first launch onInit copies them into @State fields, and getEmployeeInfo and
 * getBadgeInfo hand those fields out.
 */
package com.ralrerix.usher.feature.badge.validation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.BadgeSnapshot;
import app.usher.EnrollmentState;
import app.usher.UsherCodeValidationFragment;
import app.resources.ViewIds;
import app.badge.model.Badge;
import app.badge.model.Settings2;
import app.usher.presenter.PresenterActivity;

public class BadgeValidationResultActivity extends PresenterActivity implements UsherCodeValidationFragment.ValidationHost {

    private final static String BADGE_UI_PARAM = "extra_badge_ui_param";
    private final static String ORG_CONFIG_ENTITY_PARAM = "extra_org_config_entity_param";

    @State public Badge badgeUIParam;
    @State public Settings2 orgConfigParam;

    public static Intent newIntent(final Activity from, final EnrollmentState capturedState) {
        final Intent intent = new Intent(from, BadgeValidationResultActivity.class);
        // The casts throw ClassCastException for any EnrollmentState that is not a BadgeSnapshot,
        // before any Intent is returned.
        intent.putExtra(BADGE_UI_PARAM, Badge.fromInfo(((BadgeSnapshot)capturedState).badgeUi));
        intent.putExtra(ORG_CONFIG_ENTITY_PARAM, Settings2.fromConfig(((BadgeSnapshot)capturedState).orgUi));
        return intent;
    }

    /**
     * The result screen for the badge the validated code belongs to, as newIntent builds it.
     */
    public static Intent createIntent(final Activity from, final EnrollmentState capturedState) {
        return newIntent(from, capturedState);
    }

    @Override
    public void onInit(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // getParcelableExtra returns null for a missing extra, and the matching getter then
            // returns null.
            badgeUIParam = getIntent().getParcelableExtra(BADGE_UI_PARAM);
            orgConfigParam = getIntent().getParcelableExtra(ORG_CONFIG_ENTITY_PARAM);
            replaceFragment(ViewIds.fragment_container, new UsherCodeValidationFragment());
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public Badge getEmployeeInfo() {
        return badgeUIParam;
    }

    @Override
    public Settings2 getBadgeInfo() {
        return orgConfigParam;
    }

}
