package app.usher;

import android.content.Context;
import android.content.Intent;

/**
 * Makes the intent that opens the app as its launcher icon does.
 */
public class AppLauncher {
    public final Context context;

    public AppLauncher(Context context) {
        this.context = context;
    }

    public Intent createLaunchIntent() {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
