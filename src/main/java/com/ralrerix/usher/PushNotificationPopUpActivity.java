/*
 * Shows a pop-up for a push notification passed as JSON in the launch intent. It parses the
 * notification, closes system dialogs and cancels the matching status bar notification. On first
 * creation it also places one of three dialog fragments, chosen by notification type. The
 * fragments read the notification through getLoginRequest and report back through the callbacks:
 * approval starts ConsumePushNotificationActivity for a result that is passed on unchanged, while
 * denial or dismissal just finishes.
 */
package com.ralrerix.usher;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.resources.R;
import app.usher.AccessDialogFragment;
import app.usher.DesktopPairingResultFragment;
import app.usher.DesktopUnlockDialogFragment;
import app.usher.JsonModel;
import app.usher.JsonModel2;
import app.usher.PushNotificationEntity;
import app.usher.presenter.PresenterActivity;

/**
 * Replaced Pop-up activity with Pop-up Fragment
 */
public class PushNotificationPopUpActivity extends PresenterActivity implements AccessDialogFragment.DialogCallback, DesktopPairingResultFragment.Host, DesktopUnlockDialogFragment.DesktopUnlockListener {

    /**
     * Parsed in onInit on every creation and serialized again for the follow-up screen.
     */
    public JsonModel2 notification;

    public static Intent createIntent(Context context,String jsonData) {
        Intent intent = new Intent(context, PushNotificationPopUpActivity.class);
        intent.putExtra("extra_data_param", jsonData);

        return intent;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The notification is parsed again after recreation; the fragment is only added on first
        // creation.
        notification = JsonModel.fromJson(getIntent().getStringExtra("extra_data_param"));
        // Closes open system dialogs such as the notification shade so the pop-up can be seen.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            // The notification is cancelled by id, so it is removed only if it was posted under an
            // id equal to the model's hashCode.
            manager.cancel(notification.hashCode());
        }

        FrameLayout frameLayout = findViewById(R.id.fragment_container);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Wrap-content height lets the dialog fragment size the container.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(layoutParams);

        if (savedInstanceState == null) {
            int containerId = R.id.fragment_container;
            Fragment fragment;
            // Types 100003 to 100005 share the access dialog, 100006 shows the desktop pairing
            // result and 100007 the desktop unlock dialog. Any other type throws RuntimeException
            // from onInit.
            switch (((PushNotificationEntity) notification).type)
            {
            case 100003:
            case 100004:
            case 100005:
                fragment = new AccessDialogFragment();
                break;

            case 100006:
                fragment = new DesktopPairingResultFragment();
                break;

            case 100007:
                fragment = new DesktopUnlockDialogFragment();
                break;

            default:
                throw new RuntimeException("Not Supported");
            }

            replaceFragment(containerId, fragment);

        }
    }

    @Override
    public JsonModel2 getLoginRequest() {
        return notification;
    }

    @Override
    public void onApproved() {
        launchConsumeNotification();
    }

    public void launchConsumeNotification() {
        // The notification is serialized again in the same JsonModel2 form it was read with.
        // Request code 1 is used, and onActivityResult does not check it.
        Intent intent = ConsumePushNotificationActivity.createIntent(this, JsonModel.toJson(notification));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDismissed() {
        finish();
    }

    @Override
    public void onDenied() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever code and data the follow-up screen returns, cancellation included, are passed
        // to this activity's own caller before it finishes.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    /**
     * The push notification's JSON form under the name this screen reads and writes it by: the
     * notification is a JsonModel2 (a PushNotificationEntity), which the inbox's JsonModel
     * adapter does not read.
     */
    public static final class JsonModel {
        /**
         * Not instantiated; only the static converters are used.
         */
        private JsonModel() {
        }

        public static JsonModel2 fromJson(String json) {
            return JsonModel2.fromJson(json);
        }

        public static String toJson(JsonModel2 notification) {
            return JsonModel2.toJson(notification);
        }
    }
}
