package app.usher;

import android.content.Context;

/**
 * The usher code presenter's store: the context and the content authority of the app.
 */
public class UsherCodeStore {
    public final Context context;
    public final String authority;

    public UsherCodeStore(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }
}
