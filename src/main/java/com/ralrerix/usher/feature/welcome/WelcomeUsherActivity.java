/*
 * Shows the welcome fragment inside a template layout. When the fragment signals completion, it
 * opens the main usher screen and finishes, so Back does not return here.
 */
package com.ralrerix.usher.feature.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrerix.usher.UsherActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.usher.WelcomeUsherFragment;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class WelcomeUsherActivity extends AppCompatActivity implements WelcomeUsherFragment.HostCallback {
    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeUsherActivity.class);
    }

    @Override
    public void onWelcomeComplete() {
        startActivity(UsherActivity.createIntent(this));
        finish();
    }

    public void showFragment(int container, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_fragment_template);
        // On recreation the fragment manager has already restored the welcome fragment, so
        // returning early keeps it and its state instead of replacing it with a fresh one.
        if (savedInstanceState != null) {
            return;
        }
        showFragment(ViewIds.fragment_container, new WelcomeUsherFragment());
    }
}
