/*
 * On each get(), returns the ConsumeKeyDataActivity held by the given ActivityModule, after
 * passing it to f.h.b.a.d.e0.a with the non-@Nullable message.
 */
package app.usher;

import com.ralrerix.usher.ConsumeKeyDataActivity;

public final class ConsumeActivityFactory2 implements g.b.b {
    public final ConsumeKeyDataActivity.ActivityModule module;

    public ConsumeActivityFactory2(ConsumeKeyDataActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeKeyDataActivity activity = module.activity;
        f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
