/*
 * Hosts a ServerSwitchFragment and answers its host queries. getServerName returns the target
 * server string and hasBackupPermission returns the auto-switch flag, both read from the launch
 * intent on a fresh start. When the fragment reports a selection, the activity hands the server
 * name and badge count back to its caller with RESULT_OK and finishes.
 */
package com.ralrerix.usher.feature.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.usher.ServerSwitchFragment;
import app.usher.presenter.PresenterActivity;
import app.resources.ViewIds;

public class SwitchServerActivity extends PresenterActivity implements ServerSwitchFragment.ServerSwitchHost {
    @State
    public boolean autoSwitch;
    @State
    public String targetServerUrl;

    public static Intent createIntent(Activity activity, boolean autoSwitch, String targetServerUrl) {
        Intent intent = new Intent(activity, SwitchServerActivity.class);
        intent.putExtra("extra_target_server_url", targetServerUrl);
        intent.putExtra("extra_auto_switch", autoSwitch);
        return intent;
    }

    @Override
    public void onServerSelected(String serverName, int badgeCount) {
        // The calling activity reads the result from extra_server_name and extra_badge_count.
        Intent intent = new Intent();
        intent.putExtra("extra_server_name", serverName);
        intent.putExtra("extra_badge_count", badgeCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getServerName() {
        return targetServerUrl;
    }

    @Override
    public boolean hasBackupPermission() {
        return autoSwitch;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            autoSwitch = getIntent().getBooleanExtra("extra_auto_switch", false);
            // getStringExtra returns null when no URL was passed, so getServerName can return
            // null.
            targetServerUrl = getIntent().getStringExtra("extra_target_server_url");
            replaceFragment(ViewIds.fragment_container, new ServerSwitchFragment());
        }
    }
}
