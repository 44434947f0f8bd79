/*
 * Dagger factory that hands out the FingerprintVerificationActivity held by its ActivityRef
 * module.
 */
package app.usher;

import com.ralrerix.usher.FingerprintVerificationActivity;

public final class FingerprintActivityProvider implements dagger.internal.Factory {
    public final FingerprintVerificationActivity.ActivityRef module;

    public FingerprintActivityProvider(FingerprintVerificationActivity.ActivityRef module) {
        this.module = module;
    }

    @Override
    public Object get() {
        FingerprintVerificationActivity activity = this.module.activity;
        // If the module's activity is null, this throws a NullPointerException with this message
        // instead of providing it.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
