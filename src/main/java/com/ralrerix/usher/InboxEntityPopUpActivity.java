/*
 * Shows an inbox entity from a JSON string as a pop-up. It first closes system dialogs and clears
 * the matching notification. The dialog fragment reads the model through getModel and reports the
 * user's choice through the callbacks. Confirming or picking an option opens the consume screen
 * with the model, and this pop-up closes once that screen returns.
 */
package com.ralrerix.usher;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.usher.InboxDialogFragment;
import app.usher.JsonModel;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

/**
 * Shows an inbox entity as a pop-up dialog; answering it opens {@link ConsumeInboxEntityActivity}.
 */
public class InboxEntityPopUpActivity extends PresenterActivity implements InboxDialogFragment.DialogCallback {

    /**
     * Parsed in onInit, then read by the fragment and passed on to the consume screen.
     */
    public JsonModel popUpData;

    /**
     * The data string must be JSON that JsonModel.fromJson accepts, because onInit parses it
     * without a check.
     */
    public static Intent createIntent(Context context, String data) {
        Intent intent = new Intent(context, InboxEntityPopUpActivity.class);
        intent.putExtra("extra_data_param", data);
        return intent;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The fragment alone is added on first creation; it is restored when the activity is
        // recreated.
        Intent intent = getIntent();
        String data = intent.getStringExtra("extra_data_param");

        popUpData = JsonModel.fromJson(data);

        // Asks open system dialogs, such as the notification shade, to close so the pop-up is not
        // hidden behind them.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        final NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyMgr != null) {
            // Only a notification whose id equals this model's hashCode is removed.
            notifyMgr.cancel(popUpData.hashCode());
        }

        FrameLayout frame = findViewById(ViewIds.fragment_container);
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        // Wrapping the container's height lets the window shrink to the dialog's size.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.setLayoutParams(params);

        if (savedInstanceState == null) {
            replaceFragment(ViewIds.fragment_container, InboxDialogFragment.newInstance());
        }
    }


    @Override
    public JsonModel getModel() {
        return popUpData;
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onConfirm() {
        openConsume(popUpData);
    }

    @Override
    public void onOptionSelected(String id) {
        // The model with the chosen option id applied is what the consume screen receives.
        openConsume(popUpData.withOption(id));
    }

    public void openConsume(JsonModel data) {
        // The request code is not checked when the result comes back.
        startActivityForResult(ConsumeInboxEntityActivity.createIntent(this, JsonModel.toJson(data)), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any result, so the pop-up never reappears after the consume screen closes.
        finish();
    }
}
