/*
 * Dialog-style activity asking the user to turn Bluetooth on. initViews binds the views and click
 * handlers, and hideProgress fills in the texts. The positive button asks the system to enable
 * Bluetooth. The system's answer and the negative button both finish the activity with RESULT_OK
 * if the adapter is now enabled, or RESULT_CANCELED otherwise.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.presenter.PresenterActivity;

public class BluetoothRequiredActivity extends PresenterActivity {
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public Button negativeButton;
    public Button positiveButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the one used in onPositiveClicked. The adapter state is read
        // again instead of trusting resultCode, so the result reflects Bluetooth's actual state.
        switch (requestCode) {
            // request code of the enable-Bluetooth request
            case 2:
                BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                finishWithResult(manager.getAdapter().isEnabled());
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onPositiveClicked(View view) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The answer comes back through onActivityResult under request code 2.
        startActivityForResult(enableBtIntent, 2);
    }

    public void onNegativeClicked(View view) {
        // when clicking on cancel, the BT is not turned on.
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Cancel still checks the adapter, so if Bluetooth is already on the caller gets
        // RESULT_OK.
        finishWithResult(manager.getAdapter().isEnabled());
    }

    /**
     * Create an intent to start this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BluetoothRequiredActivity.class);
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_dialog_with_title;
    }

    @Override
    public void initViews() {
        iconView = (ImageView) findViewById(ViewIds.iv_icon);
        titleView = (TextView) findViewById(ViewIds.tv_title);
        contentView = (TextView) findViewById(ViewIds.tv_content);
        positiveButton = (Button) findViewById(ViewIds.btn_positive);
        negativeButton = (Button) findViewById(ViewIds.btn_negative);

        // Handlers are attached here, so clicks work only after initViews has run.
        positiveButton.setOnClickListener(this::onPositiveClicked);
        negativeButton.setOnClickListener(this::onNegativeClicked);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Fills the dialog through hideProgress, which needs initViews to have bound the views
        // first, or these calls throw NullPointerException.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        // disable dismiss this activity when touching outside the dialog
        setFinishOnTouchOutside(false);

        // The icon, title, body and button texts are fixed and do not depend on state.
        iconView.setImageResource(DrawableRes.icon_alert_bluetooth);
        titleView.setText(StringIds.dialog_title_bluetooth);
        contentView.setText(StringIds.dialog_content_bluetooth);
        negativeButton.setText(StringIds.cancel);
        positiveButton.setText(StringIds.turn_on);
    }

    public void finishWithResult(boolean isBluetoothEnabled) {
        // Enabled maps to RESULT_OK and disabled to RESULT_CANCELED.
        setResult(isBluetoothEnabled ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
