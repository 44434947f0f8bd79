/*
 * Holds an Android Context, exposed as a Reportable, for code that needs it.
 */
package app.usher;

import android.content.Context;

public class AndroidContextProvider implements Reportable {
    public final Context context;

    public AndroidContextProvider(Context context) {
        this.context = context;
    }
}
