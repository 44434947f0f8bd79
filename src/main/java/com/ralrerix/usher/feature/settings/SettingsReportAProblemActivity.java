/*
 * Opens the report-a-problem screen by placing a ReportProblemFragment into the presenter
 * activity's container. createIntent adds no extras, so the fragment receives no input from the
 * launch.
 */
package com.ralrerix.usher.feature.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.ReportProblemFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class SettingsReportAProblemActivity extends PresenterActivity {
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SettingsReportAProblemActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Added only on first creation, so after recreation the restored fragment stays.
        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, new ReportProblemFragment());
        }
    }
}
