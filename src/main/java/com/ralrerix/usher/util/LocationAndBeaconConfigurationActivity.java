/*
 * Screen for location and beacon settings that hosts a LocationBeaconFragment inside the base
 * toolbar layout.
 */
package com.ralrerix.usher.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.ui.BaseToolbarActivity;
import app.resources.ViewIds;
import app.usher.core.support.LocationBeaconFragment;

public class LocationAndBeaconConfigurationActivity extends BaseToolbarActivity {

  @Override public void onInit(Bundle savedInstanceState) {
    // Adds the fragment only on first creation; after recreation the fragment manager restores the
    // existing one, so a second copy is not added.
    if (null == savedInstanceState) {
      replaceFragment(ViewIds.fragment_container, new LocationBeaconFragment());
    }
  }

  public static Intent createIntent(Activity activity) {
    return new Intent(activity, LocationAndBeaconConfigurationActivity.class);
  }
}
