/*
 * Hosts the device deletion screen and picks its fragment from the launch intent: a device uuid
 * selects the other-device fragment, and no uuid selects the current-device one. The uuid and name
 * survive recreation as saved state, and the uuid reaches fragments through getOrgId.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.state.State;

import app.resources.ViewIds;
import app.usher.BadgeDeletionCurrentDeviceFragment;
import app.usher.BadgeDeletionOtherDeviceFragment;
import app.usher.presenter.LayoutBaseFragment;
import app.usher.presenter.PresenterActivity;

/**
 * A wrapper activity for {@link BadgeDeletionCurrentDeviceFragment} and {@link
 * BadgeDeletionOtherDeviceFragment} .
 *
 */
public class BadgeDeletionActivity extends PresenterActivity
        implements BadgeDeletionOtherDeviceFragment.OrgIdHost {
    private static final String EXTRA_DELETE_UUID = "extra_delete_uuid";
    private static final String EXTRA_DEVICE_NAME = "extra_device_name";

    @State
    public String deviceUuid;

    @State
    public String deviceName;

    /**
     * Pass a null uuid to open the current-device flow.
     */
    public static Intent createIntent(Activity activity, String uuid, String deviceName) {
        Intent intent = new Intent(activity, BadgeDeletionActivity.class);
        intent.putExtra(EXTRA_DELETE_UUID, uuid);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        return intent;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Intent extras are read and the fragment is added only on first creation; on recreation
        // the @State fields are restored and the fragment already in the container is left in
        // place.
        if (savedInstanceState == null) {
            deviceName = getIntent().getStringExtra(EXTRA_DEVICE_NAME);
            deviceUuid = getIntent().getStringExtra(EXTRA_DELETE_UUID);

            LayoutBaseFragment fragment;
            if (deviceUuid != null) {
                fragment = new BadgeDeletionOtherDeviceFragment();
            } else {
                fragment = new BadgeDeletionCurrentDeviceFragment();
            }

            replaceFragment(ViewIds.fragment_container, fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles the action bar with the device name only when a name exists and both a toolbar
        // and an action bar are present; otherwise the default title stays.
        if (deviceName != null && hasToolbar() && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(deviceName);
        }
    }

    @Override
    public String getOrgId() {
        return deviceUuid;
    }
}
