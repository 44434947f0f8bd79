/*
 * A dialog-style screen that shows raw scanned content and asks the user to confirm saving it. The
 * content arrives in the "extra_raw_content" extra from createIntent and is read only on a fresh
 * start; @State keeps it across recreation. Save finishes with RESULT_OK, and Cancel finishes
 * without setting a result. The do-not-show checkbox sets the presenter's upload consent to the
 * opposite of its checked state, and a click that checks it shows a reminder toast.
 */
package com.ralrerix.usher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evernote.android.state.State;

import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.AppComponent2;
import app.usher.SchedulerHolder;
import app.usher.PermissionUploadTask;
import app.usher.ScannerActivityProvider;
import app.usher.TaggedMarker;
import app.usher.TaskExecutor;
import app.base.ui.BaseInjectedActivity;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

public class ScannerSaveConfirmationActivity extends BaseInjectedActivity implements ConfirmUploadScannerDataPresenter.ConfirmUploadView {

    @State
    public String data;

    public ImageView iconView;

    public TextView titleView;

    public TextView contentView;

    public TextView dataView;

    public Button confirmButton;

    public Button cancelButton;

    public CheckBox doNotShowCheckBox;

    public ConfirmUploadScannerDataPresenter presenter;

    /**
     * Gives ScannerActivityProvider the activity that it supplies as the confirm-upload view.
     */
    public static class ActivityHolder {

        public final ScannerSaveConfirmationActivity activity;

        public ActivityHolder(ScannerSaveConfirmationActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_dialog_report_data;
    }

    /**
     * Click listeners are attached here, while the checkbox's checked-state listener that drives
     * consent is added later in hideProgress.
     */
    @Override
    public void initViews() {
        this.iconView = (ImageView) findViewById(ViewIds.iv_icon);
        this.titleView = (TextView) findViewById(ViewIds.tv_title);
        this.contentView = (TextView) findViewById(ViewIds.tv_content);
        this.dataView = (TextView) findViewById(ViewIds.tv_data);
        this.confirmButton = (Button) findViewById(ViewIds.btn_positive);
        this.cancelButton = (Button) findViewById(ViewIds.btn_negative);
        this.doNotShowCheckBox = (CheckBox) findViewById(ViewIds.checkbox_do_not_show);
        TextView recoverView = (TextView) findViewById(ViewIds.tv_recover);
        this.confirmButton.setOnClickListener(this::report);
        this.cancelButton.setOnClickListener(this::cancel);
        this.doNotShowCheckBox.setOnClickListener(this::onCheckBoxClicked);
    }

    /**
     * Fills the dialog: the icon is hidden, the title and button labels are set, and the content
     * message gets the scan_history label inserted in bold through StringFormatter.
     */
    @Override
    public void hideProgress() {
        this.iconView.setVisibility(View.GONE);
        this.titleView.setText(StringIds.dialog_title_report_data);
        TextView textView = this.contentView;
        String contentMessage = getString(StringIds.dialog_content_report_data);
        StringFormatter stringFormatter = new StringFormatter(contentMessage);
        stringFormatter.put("scan_history", getResources().getString(StringIds.scan_history), StringFormatter.Style.BOLD);
        textView.setText(stringFormatter.build());
        // ScrollingMovementMethod lets long raw content scroll inside the TextView instead of
        // being cut off.
        this.dataView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.dataView.setText(this.data);
        this.doNotShowCheckBox.setText(StringIds.do_not_show_again);
        // Checking the box withdraws consent and unchecking restores it, because the presenter
        // receives the inverse of isChecked.
        this.doNotShowCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> getComponent().setUploadConsent(!isChecked));
        this.cancelButton.setText(StringIds.cancel);
        this.confirmButton.setText(StringIds.save);
    }

    @Override
    public void onInit(Bundle bundle) {
        // A null bundle means a fresh start, so the extra is read; on recreation the value
        // restored through @State is kept.
        if (bundle == null) {
            this.data = getIntent().getStringExtra("extra_raw_content");
        }
    }

    @Override
    public void initDependencies() {
        ActivityHolder holder = new ActivityHolder(this);
        // Assembles the presenter by hand; the component and each accessor result are checked, and
        // a missing component throws NullPointerException.
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(holder, ActivityHolder.class);
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        ConfirmUploadScannerDataPresenter.ConfirmUploadView view =
                (ConfirmUploadScannerDataPresenter.ConfirmUploadView) dagger.internal.DoubleCheck.provider(new ScannerActivityProvider(holder)).get();
        TaskExecutor taskExecutor = component.taskExecutor();
        Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder configMarker5 = component.configMarker5();
        Preconditions.checkNotNull(configMarker5, "Cannot return null from a non-@Nullable component method");
        TaggedMarker taggedMarker = component.taggedMarker();
        Preconditions.checkNotNull(taggedMarker, "Cannot return null from a non-@Nullable component method");
        PermissionUploadTask uploadTask = new PermissionUploadTask(taskExecutor, configMarker5, taggedMarker);
        this.presenter = new ConfirmUploadScannerDataPresenter(view, uploadTask);
    }

    @Override
    public ConfirmUploadScannerDataPresenter getComponent() {
        return this.presenter;
    }

    /**
     * RESULT_OK tells the caller that the user chose Save.
     */
    public void report(View v) {
        this.setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result.
     */
    public void cancel(View v) {
        this.finish();
    }

    /**
     * Shows the toast only when the click leaves the box checked, and unchecking stays silent.
     * From API 24 (N) the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used because the
     * one-argument form is deprecated there.
     */
    public void onCheckBoxClicked(View view) {
        if (this.doNotShowCheckBox.isChecked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Toast.makeText(this, Html.fromHtml(getText(StringIds.toast_turn_on_report_confirmation).toString(), Html.FROM_HTML_MODE_LEGACY), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, Html.fromHtml(getText(StringIds.toast_turn_on_report_confirmation).toString()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The caller supplies the content to show; onInit reads it back under the same
     * "extra_raw_content" key.
     */
    public static Intent createIntent(Context context, String rawContent) {
        Intent intent = new Intent(context, ScannerSaveConfirmationActivity.class);
        intent.putExtra("extra_raw_content", rawContent);
        return intent;
    }
}
