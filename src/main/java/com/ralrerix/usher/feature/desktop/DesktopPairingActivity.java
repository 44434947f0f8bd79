/*
 * Shows a one-button notice about desktop pairing in a dialog without a title, and closes when
 * that button is pressed. initViews binds the content text and both buttons and wires only the
 * positive one. hideProgress, called from onInit, fills the text, labels the positive button and
 * hides the negative one.
 */
package com.ralrerix.usher.feature.desktop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class DesktopPairingActivity extends PresenterActivity {

    public TextView contentView;
    public Button positiveButton;
    public Button negativeButton;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Runs on every init, recreation included, so the text is set again each time; it needs
        // initViews to have bound the views first.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // An outside touch no longer finishes the dialog, so the positive button is the way to
        // close it.
        setFinishOnTouchOutside(false);
        contentView.setText(StringIds.dialog_content_desktop_pairing);
        positiveButton.setText(StringIds.ok);
        negativeButton.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_dialog_without_title;
    }

    @Override
    public void initViews() {
        contentView = findViewById(ViewIds.tv_content);
        positiveButton = findViewById(ViewIds.btn_positive);
        negativeButton = findViewById(ViewIds.btn_negative);

        positiveButton.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        finish();
    }

    public static Intent newIntent(final Activity from) {
        final Intent intent = new Intent(from, DesktopPairingActivity.class);
        return intent;
    }

}
