package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Returns the activity held by the module, the same instance on every get().
 */
public final class ConsumeDataActivityFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataActivityFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeDataActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
