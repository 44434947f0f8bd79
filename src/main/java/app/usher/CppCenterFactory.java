/*
 * Dagger factory that wraps CppManager's default center in a new UsherCredentialClient on every
 * get call.
 */
package app.usher;

import com.ralrerix.usher.CppManager;

public final class CppCenterFactory implements dagger.internal.Factory {
    /**
     * Holds no state, so one shared instance serves every injection.
     */
    public static final CppCenterFactory INSTANCE = new CppCenterFactory();

    @Override
    public Object get() {
        UsherCredentialClient mCredentialClient = new UsherCredentialClient(CppManager.getDefaultCenter());
        dagger.internal.Preconditions.checkNotNull(mCredentialClient, "Cannot return null from a non-@Nullable @Provides method");
        return mCredentialClient;
    }
}
