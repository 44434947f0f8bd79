/*
 * Shows the phone-code screen and builds its presenter by hand from the application's component.
 * The host activity decides the mode: if it reports a phone number, the screen becomes a
 * delete-on-another-device step with an always-enabled red button; if not, it is an enrollment
 * check needing six characters. showHint fills in the hint and the org-tinted icon. hideProgress
 * starts watching the code field and sets up the mode. submitCode hands a six-character code to
 * the presenter, and onDestroyView disposes the text subscription.
 */
package app.usher;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.usher.presenter.LayoutBaseFragment;
import app.usher.resources.R;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.DeviceProvisionVerifyCodePresenter;
import com.ralrerix.usher.Usher;
import app.usher.di.AppComponent;

public class DeviceProvisionVerifyCodeFragment extends LayoutBaseFragment
        implements DeviceProvisionVerifyCodePresenter.DeviceProvisionVerifyCodeView {

    /**
     * Implemented by the activity; the fragment asks it for the enroll id and phone number each
     * time it needs them instead of caching them.
     */
    public interface DeviceProvisionVerifyCodeHost {
        int getEnrollId();
        String getPhoneNumber();
        void onResendCompleted();
        void onChangeNumber();

        /**
         * The same host under the names the provisioning activity implements it by: the badge id
         * is the enrollment id, the device UUID (null on both provisioning screens) takes the phone
         * number's place, onVerified ends the screen once the code is verified and onCodeAccepted
         * ends it without RESULT_OK.
         */
        int getBadgeId();
        String getDeviceUuid();
        void onCodeAccepted();
        void onVerified();
    }

    @SuppressLint("ParcelCreator")
    public class NoUnderlineUrlSpan extends URLSpan {
        public NoUnderlineUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Built in setupComponent; createPresenter and getPresenter return it, so it is null until
     * setupComponent has run.
     */
    public DeviceProvisionVerifyCodePresenter presenter;

    public ImageView orgIconView;
    public EditText codeInput;
    public TextView enterCodeHintView;
    public TextView invalidCodeView;
    /**
     * invalidCodeView under the name the presenter shows a rejected code in.
     */
    public TextView errorMessage;
    public Button resendButton;
    public AppCompatButton verifyButton;
    public ImageView revokeDeviceIconView;
    public TextView verifyTitleView;
    /**
     * Set by hideProgress and disposed in onDestroyView; stays null if hideProgress never runs.
     */
    public io.reactivex.disposables.Disposable codeSubscription;

    /**
     * Carries this fragment into the provider in setupComponent, whose result becomes the
     * presenter's view.
     */
    public static class FragmentModule {
        public final DeviceProvisionVerifyCodeFragment fragment;

        public FragmentModule(DeviceProvisionVerifyCodeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Assembles the view and five use cases, then creates the presenter. The app component is read
     * from the Usher singleton and must already be set; otherwise NullPointerException is thrown
     * before anything is built.
     */
    @Override
    public void setupComponent() {
        FragmentModule module = new FragmentModule(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        if (component == null) {
            throw new NullPointerException();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(module, FragmentModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // The provider's result is cast to the view interface, so the factory must yield an object
        // implementing it.
        DeviceProvisionVerifyCodePresenter.DeviceProvisionVerifyCodeView view =
                (DeviceProvisionVerifyCodePresenter.DeviceProvisionVerifyCodeView) dagger.internal.DoubleCheck.provider(new ServiceModuleFactory(module)).get();

        AppComponent appComponent = component;
        TaskExecutor taskExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder resultScheduler = appComponent.resultSchedulerProvider.get();
        EnrollmentService enrollmentService = appComponent.enrollmentServiceProvider.get();
        PhoneCodeRequestRepository requestRepository = appComponent.phoneCodeRequestRepository();
        TrueTimeClock badgeRepository = appComponent.badgeRepositoryProvider.get();
        DeviceInfoStore deviceInfoStore = appComponent.deviceInfoStoreProvider.get();
        BadgeListCache appPreferences = appComponent.appPreferencesProvider.get();
        EnrollmentHelper enrollmentHelper = new EnrollmentHelper(badgeRepository, deviceInfoStore, appPreferences);
        FavoriteSyncTask favoriteSyncTask = new FavoriteSyncTask(
                taskExecutor, resultScheduler, enrollmentService, requestRepository, enrollmentHelper);
        dagger.internal.Preconditions.checkNotNull(favoriteSyncTask, "Cannot return null from a non-@Nullable component method");

        TaskExecutor refreshExecutor = appComponent.taskExecutorProvider.get();
        SchedulerHolder refreshScheduler = appComponent.resultSchedulerProvider.get();
        EnrollmentService refreshService = appComponent.enrollmentServiceProvider.get();
        PhoneCodeVerifyRepository verifyRepository = appComponent.phoneCodeVerifyRepository();
        ApprovalChecker credentialStore = appComponent.credentialStore();
        RefreshServerTask refreshServerTask = new RefreshServerTask(
                refreshExecutor, refreshScheduler, refreshService, verifyRepository, credentialStore);
        dagger.internal.Preconditions.checkNotNull(refreshServerTask, "Cannot return null from a non-@Nullable component method");

        // These parts come from component methods, and each is null-checked so that a null fails
        // here with the given message.
        TaskExecutor scanExecutor = component.taskExecutor();
        dagger.internal.Preconditions.checkNotNull(scanExecutor, "Cannot return null from a non-@Nullable component method");
        SchedulerHolder scanScheduler = component.resultScheduler();
        dagger.internal.Preconditions.checkNotNull(scanScheduler, "Cannot return null from a non-@Nullable component method");
        ScanQueryRepository scanQueryRepository = component.scanQueryRepository();
        dagger.internal.Preconditions.checkNotNull(scanQueryRepository, "Cannot return null from a non-@Nullable component method");
        ScanLogRepository scanLogRepository = component.scanLogRepository();
        dagger.internal.Preconditions.checkNotNull(scanLogRepository, "Cannot return null from a non-@Nullable component method");
        ScanResultLoader scanResultLoader = new ScanResultLoader(
                scanExecutor, scanScheduler, scanQueryRepository, scanLogRepository);

        RevokeAccessTask revokeAccessTask = component.revokeAccessTask();
        dagger.internal.Preconditions.checkNotNull(revokeAccessTask, "Cannot return null from a non-@Nullable component method");
        DeviceSyncTask deviceSyncTask = component.deviceSyncTask();
        dagger.internal.Preconditions.checkNotNull(deviceSyncTask, "Cannot return null from a non-@Nullable component method");
        presenter = new DeviceProvisionVerifyCodePresenter(
                view, favoriteSyncTask, refreshServerTask, scanResultLoader, revokeAccessTask, deviceSyncTask);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_device_provision_verify_code;
    }

    /**
     * errorMessage is pointed at invalidCodeView, so both fields name the same TextView. The click
     * listeners read the enroll id and mode from the host at click time, not at bind time.
     */
    @Override
    public void bindViews(View view) {
        orgIconView = view.findViewById(R.id.iv_org_icon);
        revokeDeviceIconView = view.findViewById(R.id.iv_revoke_device);
        enterCodeHintView = view.findViewById(R.id.tv_enter_code_hint);
        codeInput = view.findViewById(R.id.get_code);
        verifyButton = view.findViewById(R.id.btn_verify);
        resendButton = view.findViewById(R.id.btn_resend);
        verifyTitleView = view.findViewById(R.id.tv_verify_title);
        invalidCodeView = view.findViewById(R.id.tv_invalid_code);
        errorMessage = invalidCodeView;

        resendButton.setOnClickListener(r -> getPresenter().requestCode(getEnrollId(), isVerifyMode()));
        verifyButton.setOnClickListener(v -> submitCode());
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    /**
     * Casts the state to BadgeSnapshot and its status to BadgeStatusEntity; other types throw
     * ClassCastException. While the phone number is not enrolled, the enroll hint is used and its
     * last changeNumberText.length() characters become a blue clickable span. The enroll string
     * must therefore end with the change-number text: a 60-character hint and a 17-character link
     * give the range 43 to 60. Otherwise the plain verify hint is shown.
     */
    public void showHint(EnrollmentState state, String maskedPhone) {
        BadgeSnapshot snapshot = (BadgeSnapshot) state;
        SpannableString spannableString;

        if (!((BadgeStatusEntity) snapshot.badgeStatus).phoneNumberEnrolled) {
            String stringTemplate = getResources().getString(R.string.enter_verification_code_enroll, maskedPhone);
            spannableString = new SpannableString(stringTemplate);
            int urlIndexEnd = spannableString.length();
            String changeNumberText = getString(R.string.change_the_number);
            int urlIndexStart = urlIndexEnd - changeNumberText.length();

            // The text ends with the clickable change-number part
            spannableString.setSpan(new ChangeNumberSpan(this, changeNumberText), urlIndexStart, urlIndexEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            int color = androidx.core.content.ContextCompat.getColor(getActivity().getApplicationContext(), R.color.theme_blue);
            spannableString.setSpan(new ForegroundColorSpan(color), urlIndexStart, urlIndexEnd, 0);
        } else {
            String stringTemplate = getResources().getString(R.string.enter_verification_code_verify, maskedPhone);
            spannableString = new SpannableString(stringTemplate);
        }

        enterCodeHintView.setText(spannableString);
        // LinkMovementMethod is needed for the span to receive taps; it is set in both branches,
        // though only the enroll text carries a span.
        enterCodeHintView.setMovementMethod(LinkMovementMethod.getInstance());

        // The org UI's eighthText is parsed by AppHelper.parseColor and tints the locker
        // background behind the org icon.
        String bgColor = ((UsherCodeConfig) snapshot.orgUi).eighthText;
        // DrawableCompat.wrap lets setTint take effect on older API levels too.
        Drawable lockerIcon = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.background_locker_icon));

        lockerIcon.setTint(AppHelper.parseColor(bgColor));
        orgIconView.setBackground(lockerIcon);
    }

    /**
     * Shows the verification-code toast and starts observing the code field. It then switches the
     * title, icons and button between the two modes and makes the keyboard's Done action submit.
     */
    @Override
    public void hideProgress() {
        Toast.makeText(getContext(), R.string.toast_verification_code, Toast.LENGTH_SHORT).show();

        // RxTextView.textChanges emits the current text on subscribe, so onCodeChanged runs once
        // right away; the mode branch below then sets the button state explicitly.
        codeSubscription = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(codeInput).subscribe(this::onCodeChanged);

        if (isVerifyMode()) {
            revokeDeviceIconView.setVisibility(View.VISIBLE);
            orgIconView.setVisibility(View.GONE);
            verifyTitleView.setText(getActivity().getString(R.string.delete_badge));
            verifyButton.setText(R.string.delete_on_other_device);
            verifyButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(getActivity(), R.color.red));
            // Enabled regardless of input; submitCode still rejects any entry that is not six
            // characters.
            verifyButton.setEnabled(true);
        } else {
            // Stays disabled until onCodeChanged sees six or more characters.
            verifyButton.setEnabled(false);
            revokeDeviceIconView.setVisibility(View.GONE);
            orgIconView.setVisibility(View.VISIBLE);
            verifyTitleView.setText(getActivity().getString(R.string.require_phone_verify_title));
            verifyButton.setText(R.string.verify);
        }

        // Done on the keyboard submits just like the button; returning false for other actions
        // leaves them to the default handling.
        codeInput.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCode();
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Every edit hides the error message. Outside verify mode the button needs six characters:
     * "12345" keeps it off and "123456" turns it on. A seven-character entry also turns it on,
     * though submitCode then reports it as invalid.
     */
    public final void onCodeChanged(CharSequence sequence) {
        invalidCodeView.setVisibility(View.GONE);
        verifyButton.setEnabled(isVerifyMode() || sequence.length() >= 6);
    }

    /**
     * Only an entry of exactly six characters reaches the presenter, together with the host's
     * enroll id and phone number, which is null outside verify mode. Any other length shows the
     * invalid-code message instead.
     */
    public final void submitCode() {
        Editable ed = codeInput.getText();
        if (ed.length() == 6) {
            presenter.submitCode(getEnrollId(), getHostActivity().getPhoneNumber(), ed.toString());
        } else {
            invalidCodeView.setText(R.string.invalid_code_msg);
            invalidCodeView.setVisibility(View.VISIBLE);
        }
    }

    public DeviceProvisionVerifyCodePresenter getPresenter() {
        return presenter;
    }

    /**
     * Asks the host on every call, so the mode follows the host's current phone number.
     */
    public final boolean isVerifyMode() {
        return getHostActivity().getPhoneNumber() != null;
    }

    /**
     * getActivity() is null while the fragment is detached, so callers then throw
     * NullPointerException; an activity that is not a host throws ClassCastException.
     */
    public final DeviceProvisionVerifyCodeHost getHostActivity() {
        return (DeviceProvisionVerifyCodeHost) getActivity();
    }

    /**
     * Static form of getHostActivity for code that holds only the fragment.
     */
    public static DeviceProvisionVerifyCodeHost hostOf(DeviceProvisionVerifyCodeFragment fragment) {
        return fragment.getHostActivity();
    }

    public int getEnrollId() {
        return getHostActivity().getEnrollId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops text events from updating views of the destroyed layout; the isDisposed
        // check skips a second dispose.
        io.reactivex.disposables.Disposable codeSubscription = this.codeSubscription;
        if (codeSubscription != null && !codeSubscription.isDisposed()) {
            this.codeSubscription.dispose();
        }
    }
}
