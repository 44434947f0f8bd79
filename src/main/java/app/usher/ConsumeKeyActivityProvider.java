/*
 * Dagger factory that hands out the ConsumeKeyDataActivity held by its module.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeKeyActivityProvider implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeKeyActivityProvider(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = this.module.activity;
        // If the module's activity is null, this throws a NullPointerException with this message
        // instead of providing it.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
