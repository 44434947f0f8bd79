/*
 * Returns the key data activity from the module's provideActivity(), called on every get(), as the
 * error navigator's result callback.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

/**
 * Provides the module's activity as the error navigator's result callback.
 */
public final class ConsumeKeyDataModuleResultCallbackFactory implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyDataModuleResultCallbackFactory(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = this.module.provideActivity();
        // A null activity throws NullPointerException here with this message, so the result is
        // never null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
