/*
 * Activity that hosts TokenUtilitiesFragment in its fragment container. The fragment is added only
 * on first creation, because on recreation the platform restores the existing one. createIntent
 * builds the intent that launches the activity.
 */
package com.ralrerix.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.usher.TokenUtilitiesFragment;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class TokenUtilitiesActivity extends PresenterActivity {

  @Override
  public void onInit(Bundle savedState) {
    if (savedState == null) {
      replaceFragment(ViewIds.fragment_container, new TokenUtilitiesFragment());
    }
  }

  public static Intent createIntent(Activity activity) {
    return new Intent(activity, TokenUtilitiesActivity.class);
  }
}
