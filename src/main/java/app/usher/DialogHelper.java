package app.usher;

import android.content.Context;
import android.content.Intent;

/**
 * Holds what the server screen's dialogs are built from: the context and the account authority.
 */
public class DialogHelper {
    public final Context context;
    public final String authority;

    public DialogHelper(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /**
     * The intent that starts the app (whose id the authority holds) from its launch activity, as
     * the passcode screen starts it after a passcode reset.
     */
    public Intent createIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(authority);
    }

    /**
     * createIntent under the name the server switch presenter calls it by.
     */
    public Intent create() {
        return createIntent();
    }
}
