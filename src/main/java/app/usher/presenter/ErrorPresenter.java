/*
 * Turns an ErrorCodeException into feedback for one activity. handleError switches on the numeric
 * code and does one of four things: it shows a modal dialog, shows a dialog whose button finishes
 * the activity, relaunches the app, or hands off to another activity. Titles come from
 * getErrorTitle, and messages come from string resources or from the exception's own message.
 * Every dialog-building path first calls dismissDialog and then stores the new dialog in the
 * dialog field, so at most one dialog is tracked at a time. The plain error dialog and the
 * badge-removed dialog report closing through the optional Listener.
 */
package app.usher.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralrerix.usher.feature.action.consumer.BadgeRecoveryRequestActivity;
import com.ralrerix.usher.feature.action.consumer.ShowInvalidCodeActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.usher.ErrorCodeException;
import app.resources.ColorRes;
import app.resources.StringIds;
import app.usher.util.SessionPreferences;
import app.usher.text.StringFormatter;

public class ErrorPresenter {
    public final Activity activity;
    /**
     * Holds the last dialog shown. dismissDialog clears it only when that dialog is still showing.
     */
    public MaterialDialog dialog;
    /**
     * Optional; notifyDismissed does nothing while it is null.
     */
    public Listener listener;

    public ErrorPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dispatches on ex.code. Codes not matched by a case fall to the default branch, which treats
     * them as HTTP-style status codes with optional server text in the message.
     */
    public void handleError(ErrorCodeException ex) {
        switch (ex.code) {
            // Here the exception message carries a server error key, not display text.
            // getErrorTitle has no entry for 685, so the title here is always the default one.
            case 685: {
                String code = ex.getMessage();
                String title = getErrorTitle(ex.code);

                int c;
                // Maps the key to an index first, then maps the index to a message below. Unknown
                // keys give -1 and end on the generic invalid-enroll message. For example,
                // DP_VERIFY_CODE_REACH_LIMIT gives 9, which shares the expired-code message with
                // DP_EXPIRED_CODE (8).
                switch (code) {
                    case "DR_VERIFY_CODE_THROTTLED":
                        c = 7;
                        break;
                    case "DP_EXPIRED_CODE":
                        c = 8;
                        break;
                    case "DP_VERIFY_CODE_REACH_LIMIT":
                        c = 9;
                        break;
                    case "DP_SMS_NOTSUPPORTED":
                        c = 1;
                        break;
                    case "DP_SMS_SIGNUP_PHONE_FAILURE":
                        c = 2;
                        break;
                    case "DP_SMS_INVALID_SERVICE":
                        c = 3;
                        break;
                    case "DP_SMS_SEND_FAILURE":
                        c = 4;
                        break;
                    case "DP_SMS_INVALID_PHONENUMBER":
                        c = 0;
                        break;
                    case "DP_NO_PROVISION":
                        c = 5;
                        break;
                    case "DP_INCORRECT_PROVISION":
                        c = 6;
                        break;
                    case "DP_INVALID_CODE":
                        c = 10;
                        break;
                    default:
                        c = -1;
                }

                String destResId;
                // Several indexes share a message: 2 and 3 both show the generic failure text.
                // Index 0, from DP_SMS_INVALID_PHONENUMBER, has no case of its own, so it shows
                // the same text as the default.
                switch (c) {
                    case 1:
                        destResId = activity.getString(StringIds.enroll_error_msg_unsupported);
                        break;
                    case 2:
                    case 3:
                        destResId = activity.getString(StringIds.enroll_error_msg_fail);
                        break;
                    case 4:
                        destResId = activity.getString(StringIds.enroll_error_msg_send);
                        break;
                    case 5:
                        destResId = activity.getString(StringIds.enroll_error_msg_no_provision);
                        break;
                    case 6:
                        destResId = activity.getString(StringIds.enroll_error_msg_duplicate);
                        break;
                    case 7:
                        destResId = activity.getString(StringIds.verify_error_msg_throttled);
                        break;
                    case 8:
                    case 9:
                        destResId = activity.getString(StringIds.verify_error_msg_expired);
                        break;
                    case 10:
                        destResId = activity.getString(StringIds.invalid_code_msg);
                        break;
                    default:
                        destResId = activity.getString(StringIds.enroll_error_msg_invalid);
                }

                showErrorDialog(title, destResId);
                break;
            }
            case 10026:
                showErrorDialog(activity.getString(StringIds.wrong_certificate_error), activity.getString(StringIds.wrong_certificate_msg));
                break;
            case 10014:
                showRefreshTokenError();
                break;
            case 10027:
                showErrorDialog(activity.getString(StringIds.error_network_timeout_title), activity.getString(StringIds.error_network_timeout_message));
                break;
            case 10028:
                showErrorDialog(activity.getString(StringIds.error_offline_mode_title), activity.getString(StringIds.error_offline_mode_message));
                break;
            case 10029:
                showErrorDialog(activity.getString(StringIds.error_network_other_title), activity.getString(StringIds.error_network_other_message));
                break;
            // The message is matched in lower case. Any mention of "deep link" or "deeplink"
            // reuses the 602 message; everything else gets the default message.
            case 9999: {
                String msg = ex.getMessage().toLowerCase();
                if (msg.contains("deep link") || msg.contains("deeplink")) {
                    showErrorDialog(activity.getString(StringIds.error_title_default), activity.getString(StringIds.error_message_602));
                } else {
                    showErrorDialog(activity.getString(StringIds.error_title_default), activity.getString(StringIds.error_message_default));
                }
                break;
            }
            // The message holds the id of a removed badge, if any. A blank id selects the general
            // text; otherwise the id is inserted in bold into the specific text under the badge_id
            // key.
            case 10011: {
                dismissDialog();
                String badgeIdToRemove = ex.getMessage();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.title(StringIds.badge_removed_title);
                if (TextUtils.isEmpty(badgeIdToRemove)) {
                    builder.content(StringIds.badge_removed_msg_general);
                } else {
                    StringFormatter stringFormatter = StringFormatter.from(StringIds.badge_removed_msg_specific, activity);
                    stringFormatter.put("badge_id", badgeIdToRemove, StringFormatter.Style.BOLD);
                    builder.content(stringFormatter.build());
                }
                builder.positiveText(StringIds.ok);
                builder.positiveColor(activity.getResources().getColor(ColorRes.color_primary));
                // Confirming restarts the app: it resolves the launch intent for this activity's
                // own package and starts it. A NameNotFoundException from that lookup is rethrown
                // unchecked.
                builder.onPositive((mdBuilder, action) -> {
                    PackageManager packageManager;
                    Activity myActivity;
                    Intent intent;

                    myActivity = activity;
                    packageManager = myActivity.getPackageManager();
                    PackageManager packageManager2 = activity.getPackageManager();
                    String packageName;
                    try {
                        ApplicationInfo info = packageManager2.getApplicationInfo(
                                activity.getPackageName(), 0);
                        packageName = info.packageName;
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    intent = packageManager.getLaunchIntentForPackage(packageName);

                    myActivity.startActivity(intent);
                });
                // Unlike showErrorDialog, this dialog notifies the listener on dismissal rather
                // than on its button or on cancel.
                builder.dismissListener((dialogInterface) -> notifyDismissed());
                dialog = builder.show();
                break;
            }
            // Opens the invalid-code screen, resets the stored shown flag to false and closes this
            // activity; no dialog is shown for this code.
            case 10035:
                activity.startActivity(ShowInvalidCodeActivity.createIntent(activity));
                SessionPreferences.setInvalidCodeShown(activity, false);
                activity.finish();
                break;
            case 10038:
                showErrorDialog(activity.getString(StringIds.error_title_default), activity.getString(StringIds.error_message_no_org));
                break;
            // Codes 10021 to 10024 use showErrorMessage, whose button also finishes the activity.
            case 10021:
                showErrorMessage(StringIds.error_server_configuration_disabled);
                break;
            case 10022:
                showErrorMessage(StringIds.error_server_switch_disabled);
                break;
            case 10023:
                showErrorMessage(StringIds.error_pre_configured_server_cannot_be_deleted);
                break;
            case 10024:
                showErrorMessage(StringIds.server_once_configured_cannot_be_deleted);
                break;
            // Message priority works as follows. Code 500 shows the server message, or the 500
            // fallback if the message is empty. The listed codes show fixed resource text and
            // ignore the server message. Codes 501 to 599 show server-not-available. Any other
            // code shows the server message, or the default text if it is empty. For example, code
            // 503 gives the default title with server-not-available, while 404 with message "Not
            // found" shows that message as is.
            default: {
                int httpCode = ex.code;
                String message = ex.getMessage();
                // The title is resolved for every code, so codes such as 614 or 632, which have
                // their own message, still get the default title.
                String title = getErrorTitle(httpCode);

                int messageId;
                if (httpCode == 500) {
                    if (TextUtils.isEmpty(message)) {
                        message = activity.getString(StringIds.error_message_500);
                    }
                    showErrorDialog(title, message);
                    return;
                } else if (httpCode == 602 || httpCode == 612) {
                    messageId = StringIds.error_message_602;
                } else if (httpCode == 603) {
                    messageId = StringIds.error_message_603;
                } else if (httpCode == 606) {
                    messageId = StringIds.error_message_606;
                } else if (httpCode == 609) {
                    messageId = StringIds.error_message_609;
                } else if (httpCode == 610) {
                    messageId = StringIds.error_message_610;
                } else if (httpCode == 966) {
                    messageId = StringIds.error_message_966_general_server_error;
                } else if (httpCode == 967) {
                    messageId = StringIds.error_message_967_certificate_not_valid;
                } else if (httpCode == 614) {
                    messageId = StringIds.error_message_614;
                } else if (httpCode == 632) {
                    messageId = StringIds.error_message_632;
                } else if (httpCode == 684) {
                    messageId = StringIds.error_message_684;
                } else if (httpCode == 686) {
                    messageId = StringIds.error_message_686;
                } else {
                    // The strict bounds exclude 500, which is handled above, and 600.
                    boolean isOutOfRangeServerError = httpCode > 500 && httpCode < 600;
                    if (isOutOfRangeServerError) {
                        messageId = StringIds.error_message_server_not_available;
                    } else {
                        if (TextUtils.isEmpty(message)) {
                            message = activity.getString(StringIds.error_message_default);
                        }

                        showErrorDialog(title, message);
                        return;
                    }
                }
                // Only the fixed-message branches reach here; the other branches return right
                // after showing their dialog.
                showErrorDialog(title, activity.getString(messageId));
                break;
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with one OK button. Pressing it dismisses the
     * dialog and notifies the listener.
     */
    public final void showErrorDialog(String title, String message) {
        dismissDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(title);
        builder.content(message);
        builder.positiveText(StringIds.ok);
        builder.positiveColor(activity.getResources().getColor(ColorRes.color_primary));
        builder.onPositive((mdBuilder, action) -> {
            mdBuilder.dismiss();
            notifyDismissed();
        });
        // Reports a cancel through the same listener callback as the button.
        builder.cancelListener((dialogInterface -> notifyDismissed()));
        dialog = builder.show();
    }

    /**
     * Synchronized on this presenter. Its button opens the badge recovery screen via
     * createClearBadgeIntent and, unlike showErrorDialog, does not notify the listener.
     */
    public final synchronized void showRefreshTokenError() {
        dismissDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(StringIds.invalid_refresh_token);
        builder.content(StringIds.error_invalid_refresh_token);
        builder.positiveText(StringIds.ok);
        builder.positiveColor(activity.getResources().getColor(ColorRes.color_primary));
        builder.onPositive((mdBuilder, action) -> activity.startActivity(BadgeRecoveryRequestActivity.createClearBadgeIntent(activity, true)));
        dialog = builder.show();
    }

    /**
     * The content is read as a CharSequence via getText, so styling in the resource is kept. The
     * button closes the dialog and finishes the activity.
     */
    public final void showErrorMessage(int msgId) {
        dismissDialog();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.title(StringIds.error_title_default);
        builder.content(builder.getContext().getText(msgId));
        builder.positiveText(StringIds.ok);
        builder.positiveColor(activity.getResources().getColor(ColorRes.color_primary));
        builder.onPositive(this::dismissAndFinish);
        dialog = builder.show();
    }

    /**
     * Codes without a case, such as 685, 614 and 632, get the default title. Code 605 has a title
     * here but no message of its own in handleError, so its message comes from the server or the
     * default text.
     */
    public final String getErrorTitle(int code) {
        int titleId;
        switch (code) {
            case 602:
                titleId = StringIds.error_title_602;
                break;
            case 603:
                titleId = StringIds.error_title_603;
                break;
            case 605:
                titleId = StringIds.error_title_605;
                break;
            case 606:
                titleId = StringIds.error_title_606;
                break;
            case 609:
                titleId = StringIds.error_title_609;
                break;
            case 610:
                titleId = StringIds.error_title_610;
                break;
            case 612:
                titleId = StringIds.error_title_612;
                break;
            case 686:
                titleId = StringIds.error_title_686;
                break;
            case 966:
                titleId = StringIds.error_title_966_general_server_error;
                break;
            default:
                titleId = StringIds.error_title_default;
        }
        return activity.getString(titleId);
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same reference.
     */
    public final void notifyDismissed() {
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Used as the positive callback by showErrorMessage. Finishing after the dismiss closes the
     * screen behind the dialog.
     */
    public final void dismissAndFinish(MaterialDialog materialDialog, DialogAction action) {
        materialDialog.dismiss();
        activity.finish();
    }

    /**
     * A dialog that is no longer showing stays referenced in the field until the next dialog
     * replaces it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Single callback for hosts that need to react when an error dialog closes.
     */
    public interface Listener {
        void onDismissed();
    }
}
