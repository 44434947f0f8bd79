package com.ralrerix.usher.feature.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrerix.usher.UsherActivity;

import d.a.k.l_2;
import d.k.a.d_2;
import d.k.a.s_2;

import app.usher.WelcomeUsherFragment;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class WelcomeUsherActivity extends l_2 implements WelcomeUsherFragment.HostCallback {
    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeUsherActivity.class);
    }

    @Override
    public void onWelcomeComplete() {
        // The welcome screen is finished after starting UsherActivity, so Back does not return to
        // it.
        startActivity(UsherActivity.createIntent(this));
        finish();
    }

    public void showFragment(int container, d_2 fragment) {
        s_2 transaction = J0().a();
        transaction.a(container, fragment);
        transaction.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_fragment_template);
        // The layout must be set first so the fragment container exists.
        showFragment(ViewIds.fragment_container, new WelcomeUsherFragment());
    }
}
