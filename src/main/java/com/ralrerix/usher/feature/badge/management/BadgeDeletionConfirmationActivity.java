/*
 * Shows a confirmation dialog for deleting badges and reports the user's choice back to the
 * activity that started it. The caller builds the launch intent with newIntent or
 * newIntentForContext, which carry a badge name and, for newIntent only, a selected count. On
 * first creation onInit copies those extras into @State fields, and hideProgress fills the icon,
 * title, body and buttons from them. The positive button sets RESULT_OK and closes; the negative
 * button just closes.
 */
package com.ralrerix.usher.feature.badge.management;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evernote.android.state.State;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;
import app.usher.text.StringFormatter;

public class BadgeDeletionConfirmationActivity extends PresenterActivity {

    private static final String EXTRA_LAST_SELECTED_BADGE_NAME_PARAM = "extra_last_selected_badge_name";
    private static final String EXTRA_SELECTED_BADGE_COUNT_PARAM = "extra_selected_badge_count";

    @State public String lastSelectedBadgeBadgeName;
    @State public int selectedBadgeCount;

    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public Button positiveButton;
    public Button negativeButton;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The intent is read only on a fresh start; when a saved bundle exists, the @State fields
        // are left to whatever the saved bundle restores.
        if (savedInstanceState == null) {
            lastSelectedBadgeBadgeName = getIntent().getStringExtra(EXTRA_LAST_SELECTED_BADGE_NAME_PARAM);
            // A missing count becomes 0, which later selects the plural title.
            selectedBadgeCount = getIntent().getIntExtra(EXTRA_SELECTED_BADGE_COUNT_PARAM, 0);
        }
    }

    /**
     * hideProgress runs after super.onCreate, once the fields are read from the intent or restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideProgress();
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_dialog_with_title;
    }

    @Override
    public void initViews() {
        iconView = findViewById(ViewIds.iv_icon);
        titleView = findViewById(ViewIds.tv_title);
        contentView = findViewById(ViewIds.tv_content);
        positiveButton = findViewById(ViewIds.btn_positive);
        negativeButton = findViewById(ViewIds.btn_negative);

        // Method references bind the buttons to delete and cancel, so initViews must run before
        // any click can reach them.
        positiveButton.setOnClickListener(this::delete);
        negativeButton.setOnClickListener(this::cancel);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void hideProgress() {
        iconView.setImageResource(DrawableRes.icon_alert_trash);
        // Only a count of exactly 1 picks the singular title; for example, 0 or 3 picks the
        // multiple-badges title.
        titleView.setText(selectedBadgeCount == 1 ? StringIds.dialog_title_delete_badge_one : StringIds.dialog_title_delete_badge_multiple);
        StringFormatter formatter = new StringFormatter(getString(StringIds.dialog_content_badge_deletion));
        // The recover_badges text is put into the content template under that key in bold style
        // before the text is built.
        formatter.put("recover_badges", getString(StringIds.recover_badges), StringFormatter.Style.BOLD);
        contentView.setText(formatter.build());

        negativeButton.setText(StringIds.cancel);
        positiveButton.setText(StringIds.delete);
    }

    public static Intent newIntent(final Activity from, final String lastSelectedBadgeBadgeName, final int selectAllBadgeCount) {
        final Intent intent = new Intent(from, BadgeDeletionConfirmationActivity.class);
        intent.putExtra(EXTRA_LAST_SELECTED_BADGE_NAME_PARAM, lastSelectedBadgeBadgeName);
        intent.putExtra(EXTRA_SELECTED_BADGE_COUNT_PARAM, selectAllBadgeCount);
        return intent;
    }

    /**
     * No count extra is put here, so onInit reads the default 0 and the dialog shows the plural
     * title.
     */
    public static Intent newIntentForContext(final Context from, final String lastSelectedBadgeBadgeName) {
        final Intent intent = new Intent(from, BadgeDeletionConfirmationActivity.class);
        intent.putExtra(EXTRA_LAST_SELECTED_BADGE_NAME_PARAM, lastSelectedBadgeBadgeName);
        return intent;
    }

    public void delete(View view) {
        // The caller sees RESULT_OK only on this path; cancel finishes without setting a result,
        // which Android reports as RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    public void cancel(View view) {
        finish();
    }

}
