/*
 * Screen of the device-provisioning flow that shows the organisation's tinted locker icon and the
 * phone number, and asks for a code when its button is tapped. setupComponent builds the presenter
 * by hand from the application component. createPresenter and the button both read that field, so
 * setupComponent must run before either. The host activity supplies the selected index through
 * GetCodeCallback.
 */
package app.usher;

import dagger.internal.Preconditions;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.presenter.LayoutBaseFragment;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.DeviceProvisionGetCodePresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class ProvisionGetCodeFragment extends LayoutBaseFragment implements DeviceProvisionGetCodePresenter.View2 {

    public DeviceProvisionGetCodePresenter presenter;

    public Button getCodeButton;

    public ImageView orgIcon;

    public ImageView revokeDeviceIcon;

    public TextView phoneNumberView;

    public TextView titleView;

    public ProvisionGetCodeFragment() {
    }

    /**
     * Tints a wrapped copy of the locker background with the colour text from the company's UI
     * config, then shows it with the phone number. The company must be a BadgeSnapshot whose orgUi
     * is a UsherCodeConfig, or the casts throw.
     */
    public void showLockerIcon(EnrollmentState company, String phoneNumber) {
        BadgeSnapshot businessCard = (BadgeSnapshot) company;
        String colorText = ((UsherCodeConfig) businessCard.orgUi).eighthText;
        Drawable notificationIcon = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(DrawableRes.background_locker_icon));
        int color = AppHelper.parseColor(colorText);
        int sdkInt = Build.VERSION.SDK_INT;
        notificationIcon.setTint(color);
        this.orgIcon.setBackground(notificationIcon);
        this.phoneNumberView.setText(phoneNumber);
    }

    @Override
    public void setupComponent() {
        GetCodeModule getCodeModule = new GetCodeModule(this);
        AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
        if (appComponent == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(getCodeModule, GetCodeModule.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        DeviceProvisionGetCodePresenter.View2 getCodeView =
                (DeviceProvisionGetCodePresenter.View2) dagger.internal.DoubleCheck.provider(new GetCodeViewFactory(getCodeModule)).get();
        TaskExecutor taskExecutor = ((AppComponent) appComponent).getStateHolder();
        // Each component result is checked for null before use, so a missing binding fails here
        // rather than later inside the presenter.
        dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder scheduler = appComponent.getRequestHandler();
        dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
        PageLoader router = appComponent.pageLoader();
        dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
        MaskedPhonePresenter presenter = ((AppComponent) appComponent).createProfileLoader();
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable component method");
        // The code use case takes the executor, scheduler, page loader and profile loader in this
        // order.
        ScanResultLoader getCodeUseCase = new ScanResultLoader(taskExecutor, scheduler, router, presenter);
        DeviceSyncTask deviceSyncPresenter = ((AppComponent) appComponent).createItemSync();
        dagger.internal.Preconditions.checkNotNull(deviceSyncPresenter, "Cannot return null from a non-@Nullable component method");
        this.presenter = new DeviceProvisionGetCodePresenter(getCodeView, getCodeUseCase, deviceSyncPresenter);
    }

    @Override
    public void hideProgress() {
        this.orgIcon.setVisibility(View.VISIBLE);
        this.revokeDeviceIcon.setVisibility(View.GONE);
        this.titleView.setText(StringIds.phone_get_code_title);
    }

    @Override
    public void bindViews(View view) {
        this.orgIcon = (ImageView) view.findViewById(ViewIds.iv_org_icon);
        this.revokeDeviceIcon = (ImageView) view.findViewById(ViewIds.iv_revoke_device);
        this.phoneNumberView = (TextView) view.findViewById(ViewIds.tv_phone_number);
        this.titleView = (TextView) view.findViewById(ViewIds.tv_title);
        this.getCodeButton = (Button) view.findViewById(ViewIds.btn_get_code);
        // The selected index is read from the host activity at the time of the click, not at
        // binding time.
        this.getCodeButton.setOnClickListener(view12 -> presenter.requestCode(getCallback().getSelectedIndex()));
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null if setupComponent has not run yet.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_device_provision_get_code;
    }

    public final GetCodeCallback getCallback() {
        // The host activity must implement GetCodeCallback, or this throws ClassCastException.
        return (GetCodeCallback) getActivity();
    }

    /**
     * Carries the fragment into GetCodeViewFactory when setupComponent builds the view binding.
     */
    public static class GetCodeModule {
        public final ProvisionGetCodeFragment fragment;

        public GetCodeModule(ProvisionGetCodeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Contract for the host activity. Implementers must supply only onRevoke and getSelectedIndex,
     * because the other two methods forward to them by default.
     */
    public interface GetCodeCallback {
        void onRevoke();

        int getSelectedIndex();

        /**
         * Called once the code has been sent; goes on to the code entry as onRevoke does.
         */
        default void onCodeSent() {
            onRevoke();
        }

        /**
         * The page the code belongs to, the selected badge.
         */
        default int getPageIndex() {
            return getSelectedIndex();
        }
    }
}
