/*
 * Turns coded enrollment failures into the next user step and reports how that step ended.
 * navigate reads a failure's detail code and does one of two things: it launches a screen for a
 * result, tagged with one of the request codes below, or it shows a dialog. The host must forward
 * its onActivityResult calls here so the tag can be matched and turned into onLoggedIn or
 * onCancelled on the callback. Screens are started through the fragment when one is given,
 * otherwise through the activity, so the result lands on whichever object started them. Dialog
 * buttons call the callback directly, and unknown detail codes do nothing.
 */
package app.usher;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import com.ralrerix.usher.BadgeDeletionActivity;
import com.ralrerix.usher.BadgeRestrictionActivity;
import com.ralrerix.usher.FingerprintVerificationActivity;
import com.ralrerix.usher.LegalConsentActivity;
import com.ralrerix.usher.LocationConditionRequiredActivity;
import com.ralrerix.usher.UploadProfilePhotoActivity;
import com.ralrerix.usher.feature.action.consumer.BadgeLoginActivity;
import com.ralrerix.usher.feature.action.consumer.BluetoothRequiredActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionEnrollPhoneActivity;
import com.ralrerix.usher.feature.device.security.DeviceProvisionGetCodeActivity;
import com.ralrerix.usher.feature.passcode.PasscodeValidationActivity;

import app.mobile.core.util.AvatarLoader;
import app.resources.R;

import java.util.Locale;

public class ActivityNavigator {

    /**
     * Request codes tag each launched screen so onActivityResult can tell the returns apart. They
     * must stay distinct from each other and from the literal 108 handled there, or results would
     * be routed to the wrong branch.
     */
    private static final int LOGIN_REQUEST_CODE = 100;
    private static final int ENABLE_BLUETOOTH_REQUEST_CODE = 102;
    private static final int ENABLE_LOCATION_REQUEST_CODE = 103;
    private static final int LEGAL_CONSENT_REQUEST_CODE = 104;
    private static final int GET_VERIFICATION_CODE_REQUEST_CODE = 105;
    private static final int GET_PHONE_NUMBER_REQUEST_CODE = 106;
    private static final int UPLOAD_PHOTO_REQUEST_CODE = 107;
    private static final int SET_PASSCODE_REQUEST_CODE = 109;
    private static final int BADGE_RESTRICTION_REQUEST_CODE = 110;
    private static final int VALIDATE_PASSCODE_REQUEST_CODE = 111;

    /**
     * Context for building intents, dialogs and resources; it must be non-null, since getResources
     * and every branch of navigate use it.
     */
    public final Activity activity;
    /**
     * Optional. When non-null it starts the result-returning screens instead of the activity, so
     * results come back to the fragment, and that fragment must forward them here.
     */
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Each handled result and each dialog button press reports one outcome here; nothing is
     * reported for unknown detail codes.
     */
    public final ResultCallback listener;

    public ActivityNavigator(Activity activity, ResultCallback listener, androidx.fragment.app.Fragment fragment) {
        this.activity = activity;
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * Delegates to the activity, so the colours used for dialog buttons resolve against the
     * activity's configuration.
     */
    public final Resources getResources() {
        return activity.getResources();
    }


    /**
     * Returns true when requestCode belongs to this navigator and the callback has been told, and
     * false otherwise so the caller can pass the result on. Every known code reduces to the same
     * rule: RESULT_OK becomes onLoggedIn, and anything else, including the user backing out,
     * becomes onCancelled. For example, a finished fingerprint verification returns with 109 and
     * RESULT_OK, lands in the passcode branch and calls onLoggedIn.
     */
    public boolean onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    listener.onLoggedIn();
                } else {
                    listener.onCancelled();
                }
                return true;
            case ENABLE_BLUETOOTH_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            case ENABLE_LOCATION_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            case LEGAL_CONSENT_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            case GET_PHONE_NUMBER_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            case GET_VERIFICATION_CODE_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            case UPLOAD_PHOTO_REQUEST_CODE:
            case BADGE_RESTRICTION_REQUEST_CODE:
                handleResultCode(resultCode);
                return true;
            // The literal 108 is treated like the passcode codes; no screen in navigate is started
            // with it.
            case 108:
            // This code also carries the results of startFingerprintVerification, so both
            // fingerprint flows end here.
            case SET_PASSCODE_REQUEST_CODE:
            case VALIDATE_PASSCODE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    listener.onLoggedIn();
                } else {
                    listener.onCancelled();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Shared mapping for the step screens: only RESULT_OK counts as success, so RESULT_CANCELED or
     * any custom code reports onCancelled.
     */
    public final void handleResultCode(int resultCode) {
        if (resultCode == Activity.RESULT_OK)
            listener.onLoggedIn();
        else {
            listener.onCancelled();
        }
    }

    /**
     * The badge card's presenter hands its coded failures here.
     */
    public void handle(CodedFailure codedFailure) {
        navigate(codedFailure);
    }

    /**
     * Dispatches on detailCode. Every branch that reads the payload casts it to BadgeSnapshot, so
     * a payload of another type throws ClassCastException there. The dialog and device-condition
     * branches (100, 107, 108 and 112 to 115) ignore the payload.
     */
    public void navigate(CodedFailure codedFailure) {
        EnrollmentState enrollmentState = codedFailure.payload;
        switch (codedFailure.detailCode) {
            case 101: // organization login required
                // Also needs the snapshot's orgUi to be a UsherCodeConfig; the org id, not the
                // badge id, is passed to the login screen.
                final int orgId = ((UsherCodeConfig) ((BadgeSnapshot) enrollmentState).orgUi).orgId;
                Intent intent = BadgeLoginActivity.createIntent(activity, orgId);
                // Starting through the fragment routes the result to the fragment's
                // onActivityResult; the same choice repeats in every launching branch below.
                if (fragment != null)
                    fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
                else
                    activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
                break;
            case 102:
            // Codes 102 and 103 share one consent screen and one request code, so the returned
            // result does not say which of the two caused it.
            case 103: { // legal consent required
                final int badgeId = ((BadgeSnapshot) enrollmentState).badgeId;
                Intent legalIntent = LegalConsentActivity.createIntent(activity, badgeId);
                if (fragment != null)
                    fragment.startActivityForResult(legalIntent, LEGAL_CONSENT_REQUEST_CODE);
                else
                    activity.startActivityForResult(legalIntent, LEGAL_CONSENT_REQUEST_CODE);
                break;
            }
            case 118: // profile image required
                final int badgeId2 = ((BadgeSnapshot) enrollmentState).badgeId;
                Intent uploadIntent = UploadProfilePhotoActivity.createIntent(activity, badgeId2);
                if (fragment != null)
                    fragment.startActivityForResult(uploadIntent, UPLOAD_PHOTO_REQUEST_CODE);
                else
                    activity.startActivityForResult(uploadIntent, UPLOAD_PHOTO_REQUEST_CODE);
                break;
			// The confirmation is a dialog, not a screen for result, so its outcome goes straight
			// to the callback and never through onActivityResult.
			case 100: { // confirm badge deletion
				Drawable drawableIcon = AvatarLoader.getDrawable(activity, R.drawable.icon_alert_trash);
				com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
				builder.icon(drawableIcon);
				builder.limitIconToDefaultSize();
				builder.title(R.string.dialog_title_delete_badge_one);
				builder.content(R.string.dialog_content_suspended);
				builder.positiveText(R.string.delete);
				builder.positiveColor(getResources().getColor(R.color.color_primary));
				builder.onPositive((dialog, which) -> {
					// The deletion screen is started without a request code, so its result never
					// reaches onActivityResult. The callback is told onCancelled as soon as that
					// screen is launched.
					Intent badgeDeletion = BadgeDeletionActivity.createIntent(activity, null, null);
					if (this.fragment != null) {
						this.fragment.startActivity(badgeDeletion);
					} else {
						activity.startActivity(badgeDeletion);
					}
					listener.onCancelled();
				});
				builder.negativeText(R.string.cancel);
				builder.negativeColor(getResources().getColor(R.color.color_primary));
				// Cancel also reports onCancelled. Unlike the alert dialogs below, this builder is
				// not made non-cancelable.
				builder.onNegative((dialog, which) -> listener.onCancelled());
				builder.show();
				break;
			}
			case 112: { // location condition required
                // The detail code itself is passed on, so one screen serves both 112 and 113; both
                // come back under ENABLE_LOCATION_REQUEST_CODE and go through handleResultCode.
                Intent locationConditionRequirement = LocationConditionRequiredActivity.createIntent(activity, 112);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(locationConditionRequirement, ENABLE_LOCATION_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(locationConditionRequirement, ENABLE_LOCATION_REQUEST_CODE);
                }
                break;
            }
            case 113: { // location service required
                Intent locationServiceRequirement = LocationConditionRequiredActivity.createIntent(activity, 113);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(locationServiceRequirement, ENABLE_LOCATION_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(locationServiceRequirement, ENABLE_LOCATION_REQUEST_CODE);
                }
                break;
            }
            case 114: { // bluetooth hardware missing
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                // Back and outside taps are disabled, so OK is the only way out and dismissing
                // always reports onCancelled.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.limitIconToDefaultSize();
                builder.content(R.string.dialog_content_bluetooth_hardware);
                builder.positiveText(R.string.ok);
                builder.positiveColor(getResources().getColor(R.color.color_primary));
                builder.onPositive((dialog, which) -> {
                    listener.onCancelled();
                });
                builder.show();
                break;
            }
            case 115: { // bluetooth must be enabled
                // The enable-Bluetooth step returns under ENABLE_BLUETOOTH_REQUEST_CODE and is
                // reported through handleResultCode like the other step screens.
                Intent bluetoothServiceRequirement = BluetoothRequiredActivity.createIntent(activity);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(bluetoothServiceRequirement, ENABLE_BLUETOOTH_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(bluetoothServiceRequirement, ENABLE_BLUETOOTH_REQUEST_CODE);
                }
                break;
            }

            case 108: { // fingerprint enrollment required
                Drawable drawableIcon = AvatarLoader.getDrawable(activity, R.drawable.icon_alert_fingerprint);
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.icon(drawableIcon);
                builder.title(R.string.dialog_title_fingerprint_enrollment);
                builder.content(R.string.dialog_content_fingerprint_enrollment);
                builder.positiveText(R.string.enroll);
                builder.positiveColor(getResources().getColor(R.color.color_primary));
                // Settings are opened with startActivity on the activity even when a fragment is
                // set, and onCancelled is reported right away. Nothing here resumes the failed
                // action once the user returns from settings.
                builder.onPositive((dialog, which) -> {
                    Intent intent1;
                    String manufacturer = Build.MANUFACTURER;
                    // Huawei devices open the general settings screen instead of the security one
                    if( manufacturer.toLowerCase(Locale.getDefault()).contains("huawei") )
                        intent1 = new Intent("android.settings.SETTINGS");
                    else
                        intent1 = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    activity.startActivity(intent1);
                    listener.onCancelled();
                });
                builder.negativeText(R.string.cancel);
                builder.negativeColor(getResources().getColor(R.color.color_primary));
                builder.onNegative((dialog, which) -> listener.onCancelled());
                builder.show();
                break;
            }
            case 107:{ // fingerprint authentication unavailable
                // A plain, non-dismissable notice with no way to fix the condition from here; OK
                // only reports onCancelled.
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.limitIconToDefaultSize();
                builder.content(R.string.dialog_content_fingerprint_authentication);
                builder.positiveText(R.string.ok);
                builder.positiveColor(getResources().getColor(R.color.color_primary));
                builder.onPositive((dialog, which) -> {
                    listener.onCancelled();
                });
                builder.show();
                break;
            }
            case 106: { // passcode validation required
                final int badgeId3 = ((BadgeSnapshot) enrollmentState).badgeId;
                // The same passcode screen is opened with 1 here and 2 in case 110. The two uses
                // return under different request codes, which onActivityResult treats alike.
                Intent passcodeIntent = PasscodeValidationActivity.createIntent(activity, 1, badgeId3);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(passcodeIntent, VALIDATE_PASSCODE_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(passcodeIntent, VALIDATE_PASSCODE_REQUEST_CODE);
                }
                break;
            }
            case 109: { // fingerprint import required
                final int badgeId4 = ((BadgeSnapshot) enrollmentState).badgeId;
                // true here and false in case 111 are passed through unchanged to the verification
                // screen; both cases return under SET_PASSCODE_REQUEST_CODE.
                startFingerprintVerification(true, badgeId4);
                break;
            }
            case 111: { // fingerprint required
                final int badgeId5 = ((BadgeSnapshot) enrollmentState).badgeId;
                startFingerprintVerification(false, badgeId5);
                break;
            }
            case 110: { // passcode must be set
                final int badgeId9 = ((BadgeSnapshot) enrollmentState).badgeId;
                Intent passcodeEnrollmentIntent = PasscodeValidationActivity.createIntent(activity, 2, badgeId9);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(passcodeEnrollmentIntent, SET_PASSCODE_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(passcodeEnrollmentIntent, SET_PASSCODE_REQUEST_CODE);
                }
                break;
            }
            case 105: { // recovery code step required
                final int badgeId7 = ((BadgeSnapshot) enrollmentState).badgeId;
                // The recovery-code and phone-number steps return under separate request codes,
                // but onActivityResult maps both the same way.
                Intent profileIntent = DeviceProvisionGetCodeActivity.newIntent(activity, badgeId7);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(profileIntent, GET_VERIFICATION_CODE_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(profileIntent, GET_VERIFICATION_CODE_REQUEST_CODE);
                }
                break;
            }
            case 104: { // phone number step required
                final int badgeId8 = ((BadgeSnapshot) enrollmentState).badgeId;
                Intent profileIntent = DeviceProvisionEnrollPhoneActivity.newIntent(activity, badgeId8);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(profileIntent, GET_PHONE_NUMBER_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(profileIntent, GET_PHONE_NUMBER_REQUEST_CODE);
                }
                break;
            }
            case 116:
            // Both restriction codes open the same screen with the badge id and return under one
            // request code.
            case 117: { // badge restriction action required
                final int badgeId11 = ((BadgeSnapshot) enrollmentState).badgeId;
                Intent restrictionIntent = BadgeRestrictionActivity.createIntent(activity, badgeId11);
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(restrictionIntent, BADGE_RESTRICTION_REQUEST_CODE);
                } else {
                    activity.startActivityForResult(restrictionIntent, BADGE_RESTRICTION_REQUEST_CODE);
                }
                break;
            }
            // Unknown detail codes are dropped: nothing is shown and the callback is not called,
            // so a caller waiting on it gets no answer.
            default:
                break;
        }
    }

    /**
     * Shared by cases 109 and 111, and the flag is forwarded untouched. Results are tagged with
     * SET_PASSCODE_REQUEST_CODE, so onActivityResult cannot tell a fingerprint result from a
     * passcode-setting one.
     */
    public void startFingerprintVerification(boolean b, int badgeId) {
        Intent verify = FingerprintVerificationActivity.createIntent(activity, b, badgeId);
        if (this.fragment != null) {
            this.fragment.startActivityForResult(verify, SET_PASSCODE_REQUEST_CODE);
        } else {
            activity.startActivityForResult(verify, SET_PASSCODE_REQUEST_CODE);
        }
    }

    /**
     * Outcome channel for every flow. onLoggedIn is called only after a screen returns RESULT_OK,
     * and onCancelled covers every other outcome, including dialogs that merely inform or send the
     * user elsewhere.
     */
    public interface ResultCallback {

        void onCancelled();

        void onLoggedIn();
    }

}
