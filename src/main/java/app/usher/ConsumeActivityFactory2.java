/*
 * Dagger factory that hands out the ConsumeKeyDataActivity stored in its module, failing with a
 * NullPointerException and this message if the module holds none.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeActivityFactory2 implements dagger.internal.Factory {
    public final ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module;

    public ConsumeActivityFactory2(ConsumeKeyDataActivity.ConsumeKeyDataActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
