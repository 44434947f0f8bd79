package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose result is the activity as the activity navigator's result callback, the same instance on every get().
 */
public final class ConsumeDataResultCallbackFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataResultCallbackFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeDataActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
