/*
 * Shows a confirmation dialog that names a badge and an organisation, then returns the user's
 * trust choice to the caller. createIntent packs both names as extras; onInit reads them on first
 * creation, and @State restores them afterwards. Either positive button returns RESULT_OK with a
 * boolean extra that isAlwaysTrust reads back. Cancel finishes with no result data.
 */
package com.ralrerix.usher;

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
import app.usher.text.StringFormatter;
import app.usher.presenter.PresenterActivity;

public class LogicalAccessConfirmationActivity extends PresenterActivity {

  @State public String badgeName;
  @State public String orgName;

  // Views
  public ImageView iconView;
  public TextView titleView;
  public TextView contentView;
  public Button positiveOneButton;
  public Button positiveTwoButton;
  public Button negativeButton;

  @Override
  public int getLayoutResId() {
    return LayoutRes.activity_logical_access_confirmation;
  }

  @Override
  public void initViews() {
    iconView = (ImageView) findViewById(ViewIds.iv_icon);
    titleView = (TextView) findViewById(ViewIds.tv_title);
    contentView = (TextView) findViewById(ViewIds.tv_content);

    // First positive button identifies a one time trust of the logical access connection.
    positiveOneButton = (Button) findViewById(ViewIds.btn_positive_one);
    // Both positive buttons share onClick, which tells them apart by view id.
    positiveOneButton.setOnClickListener(this::onClick);

    // Second positive identifies a permanent trust of the logical access.
    positiveTwoButton = (Button) findViewById(ViewIds.btn_positive_two);
    positiveTwoButton.setOnClickListener(this::onClick);

    // Negative button closes the dialog.
    negativeButton = (Button) findViewById(ViewIds.btn_negative);
    // Finishes without setResult, so the caller gets RESULT_CANCELED and null data, and
    // isAlwaysTrust returns false.
    negativeButton.setOnClickListener(this::deny);
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    // Only a fresh start reads the extras; a restored instance keeps its @State values.
    if (savedInstanceState == null) {
      orgName = getIntent().getStringExtra("extra_org_name");
      badgeName = getIntent().getStringExtra("extra_badge_name");
    }
  }

  /**
   * hideProgress runs after super.onCreate, once both names are read from the intent or restored.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideProgress();
  }

  @Override
  public void hideProgress() {
    iconView.setImageResource(DrawableRes.icon_logical_access);
    titleView.setText(StringIds.dialog_title_logical_access_confirmation);
    // Uses the fields, so the text matches the restored names after recreation.
    showContent(orgName, badgeName);
  }

  public void showContent(String orgName, String badgeName) {
    // The template is filled at the badge_name and org_name placeholders, each name shown in bold.
    StringFormatter formatter = new StringFormatter(getString(StringIds.dialog_content_logical_access_confirmation));
    formatter.put("badge_name", badgeName, StringFormatter.Style.BOLD);
    formatter.put("org_name", orgName, StringFormatter.Style.BOLD);
    contentView.setText(formatter.build());

    negativeButton.setText(StringIds.cancel);
    positiveTwoButton.setText(StringIds.sso_always_trust);
    positiveOneButton.setText(StringIds.sso_trust_once);
  }

  @Override
  public boolean hasToolbar() {
    return false;
  }

  public static Intent createIntent(Context context, String badgeName, String orgName) {
    Intent intent = new Intent(context, LogicalAccessConfirmationActivity.class);
    intent.putExtra("extra_org_name", orgName);
    intent.putExtra("extra_badge_name", badgeName);
    return intent;
  }

  public static boolean isAlwaysTrust(Intent data) {
    // A null intent, for example after cancel, or a missing extra both count as trust once.
    return data != null && data.getBooleanExtra("extra_always_trust", false);
  }

  public void deny(View view) {
    finish();
  }

  public void onClick(View view) {
    Intent intent = new Intent();
    // True only for positiveTwoButton; positiveOneButton returns RESULT_OK with false.
    intent.putExtra("extra_always_trust", view.getId() == positiveTwoButton.getId());
    setResult(RESULT_OK, intent);
    finish();
  }
}
