/*
 * Dagger factory that returns the ConsumeDataActivity held by its module.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ConsumeDataActivityProvider implements dagger.internal.Factory
{
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    public ConsumeDataActivityProvider(ConsumeDataActivity.ConsumeDataActivityModule module)
    {
        this.module = module;
    }

    @Override
    public Object get()
    {
        ConsumeDataActivity activity = module.activity;
        // Dagger's checkNotNull throws NullPointerException with this message when the module's
        // activity field is null.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
