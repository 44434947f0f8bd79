/*
 * Shows a desktop unlock prompt inside a host activity that must implement DesktopUnlockListener.
 * setupView binds the title, content, icon and two buttons and attaches their click listeners;
 * onViewCreated then fills them in, naming the requesting computer from the host's login request.
 * A local broadcast with the dismiss action tells the host through onDismissed, for as long as the
 * receiver is registered.
 */
package app.usher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.usher.resources.R;
import app.usher.text.StringFormatter;
import app.base.ui.BaseLayoutFragment;

public class DesktopUnlockDialogFragment extends BaseLayoutFragment {

    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;
    public Button positiveButton;
    public Button negativeButton;

    public interface DesktopUnlockListener {
        void onApproved();

        void onDenied();

        JsonModel2 getLoginRequest();

        void onDismissed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_with_title;
    }

    @Override
    public void setupView(View view) {
        iconView = view.findViewById(R.id.iv_icon);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        positiveButton = view.findViewById(R.id.btn_positive);
        negativeButton = view.findViewById(R.id.btn_negative);
        // Both listeners receive this fragment, and what each button does lives in those listener
        // classes.
        negativeButton.setOnClickListener(new RefreshOnClickListener(this));
        positiveButton.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host's login request must be a PushNotificationEntity, whose clientName becomes the
        // computer name shown; this step also relies on setupView having already bound the views.
        String computerName = ((PushNotificationEntity) getHostActivity().getLoginRequest()).clientName;
        iconView.setImageResource(R.drawable.icon_logical_access);
        titleView.setText(R.string.dialog_title_desktop_unlock);
        StringFormatter formatter = StringFormatter.from(R.string.dialog_content_desktop_unlock, getActivity());
        // Fills the computer_name placeholder of the content string and sets it in bold.
        formatter.put("computer_name", computerName, StringFormatter.Style.BOLD);
        contentView.setText(formatter.build());
        negativeButton.setText(R.string.cancel);
        positiveButton.setText(R.string.unlock);
    }

    /**
     * The hosting activity as the listener the buttons report to.
     */
    public DesktopUnlockListener getHostActivity() {
        // Because of the cast, a host that does not implement DesktopUnlockListener fails with a
        // ClassCastException on first use.
        return (DesktopUnlockListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any view exists, so a dismiss broadcast can arrive even
        // before onViewCreated runs.
        IntentFilter filter = new IntentFilter("ACTION_DISMISS_DESKTOP_LOGIN_APPROVAL_UI");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dismissReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(dismissReceiver);
    }

    /**
     * Created with the fragment instance, so it already exists when onCreate registers it, and
     * onDestroyView unregisters the same object.
     */
    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getHostActivity().onDismissed();
        }
    };
}
