/*
 * Screen for entering the phone number that receives a provisioning code. setupComponent builds
 * the presenter from the app component, and bindViews wires the buttons. The presenter passes the
 * loaded enrollment state and country back through onCountriesLoaded, which fills in the country,
 * the number without its prefix and the org's tinted icon. The country picker returns through
 * onActivityResult, and showCountry stores the dialing code that the Get code button prepends to
 * the typed number. hideProgress starts a text-change subscription that onDestroyView disposes.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.usher.presenter.LayoutBaseFragment;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.BasePresenter;
import com.ralrerix.usher.DeviceProvisionEnrollPhonePresenter;
import com.ralrerix.usher.ProvisionCountryListActivity;
import com.ralrerix.usher.Usher;
import io.reactivex.disposables.Disposable;
import javax.inject.Provider;

import java.util.Locale;
import app.usher.di.AppComponent;

public class EnrollPhoneFragment extends LayoutBaseFragment implements DeviceProvisionEnrollPhonePresenter.View2 {
    public DeviceProvisionEnrollPhonePresenter provisionPresenter;

    public ImageView orgIconView;
    public TextView countryNameView;
    public TextView countryCodeView;
    public EditText phoneNumberInput;
    public ImageView clearIcon;
    public Button getCodeButton;
    /**
     * Dialing code without the plus sign, set only by showCountry; it prefixes the submitted
     * number.
     */
    public String countryCode;
    /**
     * Text-change subscription created in hideProgress and released in onDestroyView.
     */
    public Disposable textDisposable;
    /**
     * Injected in setupComponent; the terms-of-use click reads its URL.
     */
    public AppInternalConfig config;

    /**
     * Contract the hosting activity must implement, since getOrgId casts the activity to it.
     */
    public interface EnrollPhoneHost {
        int getOrgId();
        void showMessage(String msg);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null until setupComponent has assigned the presenter.
        return provisionPresenter;
    }

    @Override
    public void bindViews(View view) {
        orgIconView = (ImageView) view.findViewById(ViewIds.iv_org_icon);
        countryNameView = (TextView) view.findViewById(ViewIds.tv_country_name);
        countryCodeView = (TextView) view.findViewById(ViewIds.tv_country_code);

        phoneNumberInput = (EditText) view.findViewById(ViewIds.et_phone_number);
        clearIcon = (ImageView) view.findViewById(ViewIds.iv_clear_text);
        getCodeButton = (Button) view.findViewById(ViewIds.btn_get_code);

        // Only an empty field is rejected; the error is shown inline and nothing is submitted.
        getCodeButton.setOnClickListener(v -> {
            if (!isPhoneNumberValid()) {
                phoneNumberInput.setError(getString(StringIds.invalid_phone_number));
                return;
            }

            String phoneNumber = phoneNumberInput.getText().toString();
            // Code and number are joined without a separator, so code "44" and input "7700" send
            // "447700" along with the host's org id.
            provisionPresenter.submitPhoneNumber(getOrgId(), countryCode + phoneNumber);
        });

        clearIcon.setOnClickListener(v -> phoneNumberInput.setText(""));
        // Request code 1 is the only one that onActivityResult handles.
        countryNameView.setOnClickListener(v -> startActivityForResult(
                ProvisionCountryListActivity.createIntent(getActivity()), 1, null)
        );

        view.findViewById(ViewIds.btn_terms_of_use).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(config.urlTermsOfUse()));

            startActivity(intent,null);
        });
    }

    /**
     * Any non-empty text counts as valid, because the format is not checked.
     */
    public final boolean isPhoneNumberValid() {
        return phoneNumberInput.getText().length() > 0;
    }

    @Override
    public void hideProgress() {
        Button s = getCodeButton;
        boolean s1 = false;
        // The button is enabled exactly when the field already holds text.
        if (phoneNumberInput.getText().length() > 0) {
            s1 = true;
        }
        s.setEnabled(s1);

        // textChanges emits the current text on subscribe, so onPhoneTextChanged immediately syncs
        // the clear icon and the button as well.
        textDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(phoneNumberInput).subscribe(this::onPhoneTextChanged);
    }

    public final void onPhoneTextChanged(CharSequence s) {
        int len = s.length();
        Button button = getCodeButton;
        int visibility;
        boolean z = false;

        // Non-empty text shows the clear icon and enables the button; empty text hides the icon
        // while keeping its layout space, and disables the button.
        if (len > 0) {
            visibility = View.VISIBLE;
            z = true;

            button = getCodeButton;
        } else {
            visibility = View.INVISIBLE;
        }

        clearIcon.setVisibility(visibility);
        button.setEnabled(z);
    }

    public String getDeviceCountry() {
        // Region code of the default locale, which can be empty when the locale has none.
        return Locale.getDefault().getCountry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A cancelled picker leaves the previous country unchanged; on success, data is
                // expected to carry both extras.
                if (resultCode == Activity.RESULT_OK) {
                    showCountry(data.getStringExtra("extra_country_name"),
                            data.getStringExtra("extra_country_code"));
                }
                break;
            default:
                break;
        }
    }

    public final void showCountry(String countryName, String countryCode) {
        this.countryCode = countryCode;
        countryNameView.setText(countryName);
        // The code is displayed with a plus sign but stored without one.
        String countryText = "+" + this.countryCode;
        countryCodeView.setText(countryText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check covers the case where hideProgress never ran.
        if ((textDisposable != null) && !textDisposable.isDisposed()) {
            textDisposable.dispose();
        }
    }

    public void showEnrollmentInfo(Pair2<EnrollmentState, AbstractPlaceholder2> orgPair) {
        EnrollmentState org = orgPair.first;
        CountryEntity country = (CountryEntity) orgPair.second;

        showCountry(country.countryName, country.countryCode);

        // The badge's orgName field is read as the stored mobile number, which still includes its
        // dialing code.
        String mobile = ((AbstractUserCredentials) ((BadgeSnapshot) org).badgeUi).orgName;
        if (!TextUtils.isEmpty(mobile)) {
            String phoneNumberWithoutCode = "";
            try {
                // Strips as many leading characters as the code has, so "15551234" with code "1"
                // gives "5551234"; a code longer than the number throws, which is logged and
                // leaves the field empty.
                phoneNumberWithoutCode = mobile.substring(country.countryCode.length());
            } catch (Exception e) {
                phoneNumberWithoutCode = "";
                timber.log.Timber.e(e);
            }

            phoneNumberInput.setText(phoneNumberWithoutCode);
            // Selects the whole prefilled number so that typing replaces it.
            phoneNumberInput.setSelection(0, phoneNumberWithoutCode.length());
        }

        Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(DrawableRes.background_locker_icon));
        // The tint colour comes from the org's secondText, parsed by AppHelper.
        drawable.setTint(AppHelper.parseColor(((UsherCodeConfig) ((BadgeSnapshot) org).orgUi).secondText));
        orgIconView.setBackground(drawable);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_device_provision_enroll_phone;
    }

    public int getOrgId() {
        // Throws ClassCastException if the host activity does not implement EnrollPhoneHost.
        return ((EnrollPhoneHost) getActivity()).getOrgId();
    }

    /**
     * The host's value the country loader pages by, as the presenter asks for it.
     */
    public int getHostValue() {
        return getOrgId();
    }

    /**
     * The loaded enrollment state and country, as the presenter hands them on.
     */
    public void onCountriesLoaded(Pair2<EnrollmentState, AbstractPlaceholder2> orgPair) {
        showEnrollmentInfo(orgPair);
    }

    @Override
    public void setupComponent() {
        EnrollPhoneFragmentHolder builder = new EnrollPhoneFragmentHolder(this);
        AppComponent component = Usher.SingletonHolder.INSTANCE.component;
        // Requires the application component to be built before this fragment sets itself up.
        if (component == null)
            throw new NullPointerException();

        dagger.internal.Preconditions.checkBuilderRequirement(builder, EnrollPhoneFragmentHolder.class);
        dagger.internal.Preconditions.checkBuilderRequirement(component, AppComponent.class);
        // DoubleCheck memoises the module's result, so every get returns the same instance.
        Provider viewProvider = dagger.internal.DoubleCheck.provider(new EnrollPhoneFragmentModule(builder));

        // config must be set here, before the terms-of-use button can be clicked.
        AppInternalConfig s2 = component.getInternalConfig();
        dagger.internal.Preconditions.checkNotNull(s2, "Cannot return null from a non-@Nullable component method");
        this.config = s2;

        DeviceProvisionEnrollPhonePresenter.View2 view = (DeviceProvisionEnrollPhonePresenter.View2) viewProvider.get();

        AppComponent appComponent = component;
        BadgeUploadTask badgeUploadTask = new BadgeUploadTask(appComponent.taskExecutorProvider.get(),
                appComponent.schedulerProvider.get(),
                appComponent.get_DeviceCode(),
                appComponent.usherConfigSyncerProvider.get());
        dagger.internal.Preconditions.checkNotNull(badgeUploadTask, "Cannot return null from a non-@Nullable component method");

        CountryPickerLoader countryPickerLoader = new CountryPickerLoader(appComponent.taskExecutorProvider.get(),
                appComponent.schedulerProvider.get(),
                appComponent.get_ListUnwrapFunction(),
                appComponent.taskCallbackProvider.get());
        dagger.internal.Preconditions.checkNotNull(countryPickerLoader, "Cannot return null from a non-@Nullable component method");

        // The presenter is assigned last, after each of its dependencies has been checked for
        // null.
        this.provisionPresenter = new DeviceProvisionEnrollPhonePresenter(view, badgeUploadTask, countryPickerLoader);
    }

    /**
     * Wraps the fragment so that the module can be built around it.
     */
    public static class EnrollPhoneFragmentHolder {
        public final EnrollPhoneFragment f;
        public EnrollPhoneFragmentHolder(EnrollPhoneFragment f) {
            this.f = f;
        }
    }
}
