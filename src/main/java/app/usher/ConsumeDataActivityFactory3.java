/*
 * Dagger factory that returns the activity held by its module. It first passes the activity to
 * Utils.checkNotNull with the message for a null from a non-nullable provides method.
 */
package app.usher;

import app.common.Utils;
import com.ralrerix.usher.ConsumeDataActivity;
import dagger.internal.Factory;

public final class ConsumeDataActivityFactory3
    implements Factory
{

    public ConsumeDataActivityFactory3(ConsumeDataActivity.ConsumeDataActivityModule consumedataactivitymodule)
    {
        module = consumedataactivitymodule;
    }

    @Override
    public final Object get()
    {
        ConsumeDataActivity activity = module.activity;
        Utils.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public final ConsumeDataActivity.ConsumeDataActivityModule module;
}
