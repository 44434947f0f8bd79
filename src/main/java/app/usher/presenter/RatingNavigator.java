/*
 * Sends the user to this app's Play Store page from dialog button callbacks. The click handlers
 * delegate to finishAfterRate or rateNow, which open the store page only when their boolean flag
 * is true; the forced path then finishes the activity either way. The store page is tried first as
 * a market: URI and, if no activity accepts that, as a web URL. The dialog field is shared state
 * that dismissDialog closes and clears.
 */
package app.usher.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GoogleApiAvailability;

public class RatingNavigator {
    public final Activity activity;
    public MaterialDialog dialog;
    /**
     * activity under the name the badge presenter builds its dialogs with.
     */
    public final Activity context;

    public RatingNavigator(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void finishAfterRate(boolean is, MaterialDialog materialDialog, DialogAction action) {
        if (is) {
            openMarketPage();
        }

        // Runs whether or not the flag is set, so this path always leaves the activity, even when
        // the store page is not opened.
        activity.finish();
    }

    public void rateNow(boolean is, MaterialDialog materialDialog, DialogAction action) {
        if (is) {
            openMarketPage();
        }
    }

    public final void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getAppPackage());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(1207959552);
        intent.addFlags(524288);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags added above; if nothing handles the
            // web URL either, this second ActivityNotFoundException propagates to the caller.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getAppPackage())));
        }

    }

    public final String getAppPackage() {
        PackageManager packageManager = activity.getPackageManager();

        try {
            return packageManager.getApplicationInfo(activity.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is treated as unrecoverable and rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    public void onDialogDismissed(MaterialDialog materialDialog, DialogAction action) {
        dismissDialog();
    }

    public final boolean isGooglePlayAvailable() {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        return result == 0 || result == 2;
    }

    /**
     * The upgrade dialog's names: "update now" on the forced dialog opens the store page and
     * finishes, on the recommended one it only opens the store page, and "later" dismisses.
     */
    public final boolean canUpdateApp() {
        return isGooglePlayAvailable();
    }

    public void onForcedUpdateClicked(boolean is, MaterialDialog materialDialog, DialogAction action) {
        finishAfterRate(is, materialDialog, action);
    }

    public void onUpdateNowClicked(boolean is, MaterialDialog materialDialog, DialogAction action) {
        rateNow(is, materialDialog, action);
    }

    public void onUpdateLaterClicked(MaterialDialog materialDialog, DialogAction action) {
        onDialogDismissed(materialDialog, action);
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The reference is cleared only after a dismiss; a dialog that exists but is not
            // showing keeps its reference.
            dialog = null;
        }

    }
}
