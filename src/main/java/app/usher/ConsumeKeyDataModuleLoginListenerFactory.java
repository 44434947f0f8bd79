/*
 * Returns whatever the module's provideActivity() gives, called anew on each get(), as the login
 * navigator's listener.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

/**
 * Provides the module's activity as the login navigator's listener.
 */
public final class ConsumeKeyDataModuleLoginListenerFactory implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyDataModuleLoginListenerFactory(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = this.module.provideActivity();
        // The login navigator never gets a null listener from here: a null result throws
        // NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
