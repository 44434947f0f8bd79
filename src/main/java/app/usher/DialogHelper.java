package app.usher;

import android.content.Context;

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
}
