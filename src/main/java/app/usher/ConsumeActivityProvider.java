/*
 * A Dagger factory that returns the activity held by the module; Preconditions throws a
 * NullPointerException if that field is null.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

public final class ConsumeActivityProvider implements dagger.internal.Factory {
    public final ConsumeInboxEntityActivity.ActivityModule module;

    public ConsumeActivityProvider(ConsumeInboxEntityActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeInboxEntityActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
