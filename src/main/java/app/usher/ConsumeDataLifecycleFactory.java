/*
 * Hands the injector the Lifecycle of the activity the module holds, read from that activity on
 * each get() call.
 */
package app.usher;

import androidx.lifecycle.Lifecycle;

import com.ralrerix.usher.ConsumeDataActivity;

/**
 * Provider whose result is the lifecycle of the activity held by the module.
 */
public final class ConsumeDataLifecycleFactory implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataLifecycleFactory(final ConsumeDataActivity.ConsumeDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Lifecycle lifecycle = this.module.activity.getLifecycle();
        // A null lifecycle throws NullPointerException here with this message instead of being
        // returned.
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }

}
