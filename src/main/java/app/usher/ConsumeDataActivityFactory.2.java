package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose result is the activity held by the module.
 */
public final class ConsumeDataActivityFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataActivityFactory(ConsumeDataActivity.ConsumeDataActivityModule consumeDataActivityModule) {
        this.module = consumeDataActivityModule;
    }

    @Override
    public Object get() {
        ConsumeDataActivity activity = this.module.activity;
        // The provider is non-nullable, so module.activity must be set before get().
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
