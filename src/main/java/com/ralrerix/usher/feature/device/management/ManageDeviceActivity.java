/*
 * Hosts the device management screen by placing ManageDeviceFragment in the fragment container. It
 * adds the fragment only without saved state, so recreation does not stack a second copy over the
 * restored one. newIntent carries no extras.
 */
package com.ralrerix.usher.feature.device.management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.ManageDeviceFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class ManageDeviceActivity extends PresenterActivity {

    @Override
    public void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, new ManageDeviceFragment());
        }
    }

    public static Intent newIntent(final Activity from) {
        return new Intent(from, ManageDeviceActivity.class);
    }

}
