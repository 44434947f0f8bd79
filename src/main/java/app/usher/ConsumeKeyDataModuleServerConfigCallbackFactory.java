/*
 * Hands the server-config navigator the key data activity as its callback, fetching it through the
 * module's provideActivity() each time get() runs.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

/**
 * Provides the module's activity as the server-config navigator's callback.
 */
public final class ConsumeKeyDataModuleServerConfigCallbackFactory implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyDataModuleServerConfigCallbackFactory(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = this.module.provideActivity();
        // Null from provideActivity() ends in NullPointerException with this message rather than a
        // null callback.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
