package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Returns the activity held by the module, the same instance on every get().
 * Provider whose result is the activity held by the module.
 */
public final class ConsumeDataActivityFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataActivityFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Returns the activity held by the module on every call, never a new one.
        ConsumeDataActivity activity = this.module.activity;
        // The provider is non-nullable, so module.activity must be set before get().
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
