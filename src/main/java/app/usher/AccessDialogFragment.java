/*
 * A fragment that shows an approve-or-deny dialog for a pending access request. onCreateView
 * inflates the layout, finds the icon, title, content and both buttons, and attaches a click
 * listener to each button. onViewCreated then sets a fixed icon, title and button labels and
 * builds the message from the hosting activity's request. The host activity must implement
 * DialogCallback, and its getLoginRequest result must be a PushNotificationEntity, or the casts in
 * onViewCreated throw. onViewCreated relies on the view fields that onCreateView filled in, so the
 * two must run in that order.
 */
package app.usher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

public class AccessDialogFragment extends androidx.fragment.app.Fragment {
    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;
    public androidx.fragment.app.FragmentActivity listener;
    public Button positiveButton, negativeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Passing false keeps the inflated view detached, because the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(LayoutRes.activity_dialog_with_title, container, false);
        iconView = view.findViewById(ViewIds.iv_icon);
        titleView = view.findViewById(ViewIds.tv_title);
        contentView = view.findViewById(ViewIds.tv_content);
        positiveButton = view.findViewById(ViewIds.btn_positive);
        positiveButton.setOnClickListener(new ButtonClickListener(this));
        negativeButton = view.findViewById(ViewIds.btn_negative);
        negativeButton.setOnClickListener(new PresenterClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Taken from getActivity each time the view is created, so the listener always refers to
        // the current host.
        listener = getActivity();
        iconView.setImageResource(DrawableRes.icon_logical_access);
        titleView.setText(StringIds.dialog_title_logical_access_request);
        negativeButton.setText(StringIds.deny);
        positiveButton.setText(StringIds.approve);
        PushNotificationEntity badgeInfo = (PushNotificationEntity) ((DialogCallback) listener).getLoginRequest();
        String clientName = badgeInfo.clientName;
        // The content resource is a template. Its client_name placeholder is filled with the
        // requesting client's name before format builds the text.
        StringFormatter formatter = StringFormatter.from(StringIds.dialog_content_logical_access_request,
                getActivity());
        formatter.put("client_name", clientName);
        contentView.setText(formatter.format());
    }

    /**
     * The approve half of {@link DialogCallback}, as the positive button calls it.
     */
    public interface Listener {
        void onApproved();
    }

    /**
     * The deny half of {@link DialogCallback}, as the negative button calls it.
     */
    public interface DialogListener {
        void onDenied();
    }

    /**
     * Adds getLoginRequest, which returns the request the dialog describes, to both callback
     * halves. onApproved and onDenied are redeclared here with the same signatures.
     */
    public interface DialogCallback extends Listener, DialogListener {
        JsonModel2 getLoginRequest();

        void onApproved();

        void onDenied();
    }
}
