/*
 * A Dagger factory that returns the activity held by the module, throwing a NullPointerException
 * with this message if it is null.
 */
package app.usher;

import com.ralrerix.usher.LegacyComputerLoginUpdatePasswordHintActivity;

public final class LegacyHintActivityProvider implements dagger.internal.Factory {
    public final LegacyComputerLoginUpdatePasswordHintActivity.ActivityModule module;

    public LegacyHintActivityProvider(LegacyComputerLoginUpdatePasswordHintActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        LegacyComputerLoginUpdatePasswordHintActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
