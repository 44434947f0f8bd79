/*
 * On every get, returns the activity already held in the module's activity field, so each call
 * yields that same instance and no new activity is built.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

public final class ConsumeActivityProvider implements g.b.b {
    public final ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule module;

    public ConsumeActivityProvider(ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeInboxEntityActivity activity = module.activity;
        f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
