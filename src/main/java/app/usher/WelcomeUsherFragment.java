/*
 * Shows the welcome screen, which offers scanning a QR code or restoring through
 * ManageCloudServerInstanceActivity. onAttach builds the presenter from the app component and
 * registers it as a lifecycle observer. onCreateView binds the views and click handlers, and
 * onViewCreated fills the invitation text and decides whether the restore button is shown. Results
 * come back through onActivityResult. Request code 2 from the scanner tells the presenter the scan
 * ended. Request code 1 from the restore screen either hands control to the host activity on
 * success or shows a dialog for a known failure code.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralrerix.usher.ManageCloudServerInstanceActivity;
import com.ralrerix.usher.Usher;
import com.ralrerix.usher.WelcomeUsherPresenter;
import com.ralrerix.usher.presentation.scanner.ScannerActivity;

import app.usher.resources.R;
import app.usher.text.StringFormatter;
import app.usher.di.AppComponent;

/**
 * Fragment showing the welcome screen of Usher.
 */
public final class WelcomeUsherFragment extends androidx.fragment.app.Fragment implements WelcomeUsherPresenter.View2 {

    /**
     * The host activity must implement this, because returnToHost casts getActivity to it.
     */
    public interface HostCallback {
        void onWelcomeComplete();
    }

    /**
     * Built in onAttach, so it is set before any view callback or activity result reaches this
     * fragment.
     */
    public WelcomeUsherPresenter presenter;

    public TextView badgeInvitationText;

    public Button restoreButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        PresenterModule presenterModule = new PresenterModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // Setup cannot go on without the app component, so a missing one fails with a
        // NullPointerException.
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(presenterModule, PresenterModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck caches what the factory produces. get runs once here, to obtain the view for
        // the presenter.
        WelcomeUsherPresenter.View2 view =
                (WelcomeUsherPresenter.View2) dagger.internal.DoubleCheck.provider(new WelcomeUsherViewFactory(presenterModule)).get();
        FeatureFlagCheck dataSource = component.welcomeDataSource();
        dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
        presenter = new WelcomeUsherPresenter(view, dataSource);
        // Registering ties the presenter to this fragment's lifecycle, so it receives lifecycle
        // events from this point on.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_usher, container, false);

        badgeInvitationText = (TextView) rootView.findViewById(R.id.tv_badge_invitation);
        restoreButton = (Button) rootView.findViewById(R.id.btn_restore);

        // Method references route each button to its handler below.
        rootView.findViewById(R.id.btn_scan_qrcode).setOnClickListener(this::onScanQrCodeClicked);

        rootView.findViewById(R.id.btn_restore).setOnClickListener(this::onRestoreClicked);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Puts template_check_email under the key check_email in bold, then sets the built text on
        // the invitation view.
        StringFormatter badgeBuilder = StringFormatter.from(
                R.string.to_continue_check_email,
                getActivity()
        );

        badgeBuilder.put("check_email", getString(R.string.template_check_email), StringFormatter.Style.BOLD);

        badgeInvitationText.setText(badgeBuilder.build());

        // Only status codes 0 and 2 from isGooglePlayServicesAvailable show the restore button.
        // Any other code hides it with GONE, which also frees its layout space.
        int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
        if (status == 0 || status == 2) {
            restoreButton.setVisibility(View.VISIBLE);
        } else {
            restoreButton.setVisibility(View.GONE);
        }
    }

    public void onScanQrCodeClicked(View button) {
        Intent intent = ScannerActivity.createIntent(getActivity(), 8);
        // onActivityResult checks request code 2 to call presenter.onScanFinished.
        startActivityForResult(intent, 2, null);
    }

    public void onRestoreClicked(View button) {
        // Request code 1 sends the result to the restore branch of onActivityResult.
        startActivityForResult(ManageCloudServerInstanceActivity.createIntent(getActivity()), 1, null);
    }

    public void onError(Throwable e) {
        //do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 notifies the presenter whatever its result code. Request codes other than 1
        // and 2 are ignored.
        if (requestCode != 1) {
            if (requestCode == 2) {
                presenter.onScanFinished();
            }
        } else if (resultCode != Activity.RESULT_OK) {
            // Each failure code from 123 to 126 shows its own dialog, while other codes, including
            // RESULT_CANCELED, show nothing. The dialogs ignore back presses and outside touches,
            // so OK is the only way to close them.
            switch (resultCode) {
                case 123: {
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.content(R.string.dialog_content_no_backup_found);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(getResources().getColor(R.color.color_primary));
                    builder.show();
                    break;
                }
                case 124: {
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.content(R.string.dialog_content_no_valid_server);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(getResources().getColor(R.color.color_primary));
                    builder.show();
                    break;
                }
                case 125: {
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    // The offline-mode dialog is the only one that has a title.
                    builder.title(R.string.error_offline_mode_title);
                    builder.content(R.string.error_offline_mode_message);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(getResources().getColor(R.color.color_primary));
                    builder.show();
                    break;
                }
                case 126: {
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.content(R.string.dialog_content_restore_failure);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(getResources().getColor(R.color.color_primary));
                    builder.show();
                    break;
                }
                default:
                    break;
            }
        } else {
            // A successful restore ends the welcome flow in the host activity.
            returnToHost();
        }
    }

    /**
     * Throws ClassCastException if the host activity does not implement HostCallback.
     */
    public void returnToHost() {
        ((HostCallback) getActivity()).onWelcomeComplete();
    }

    /**
     * Carries this fragment into WelcomeUsherViewFactory. A new one is made on each attach.
     */
    public static class PresenterModule {
        public WelcomeUsherFragment fragment;

        public PresenterModule(WelcomeUsherFragment fragment) {
            this.fragment = fragment;
        }
    }

}
