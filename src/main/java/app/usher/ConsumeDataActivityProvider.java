/*
 * Hands the activity held by ConsumeDataActivity.ActivityModule to the injection graph whenever
 * get is called.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ConsumeDataActivityProvider implements g.b.b
{
    public final ConsumeDataActivity.ActivityModule module;

    public ConsumeDataActivityProvider(ConsumeDataActivity.ActivityModule module)
    {
        this.module = module;
    }

    @Override
    public Object get()
    {
        // Reads module.activity on every call, so get returns whatever the module holds at that
        // moment.
        ConsumeDataActivity activity = module.activity;
        f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
