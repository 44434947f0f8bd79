/*
 * Returns the inbox entity activity held by the module as the navigator's result callback, reading
 * the module's field again on every get() call.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

/**
 * Provides the activity the module holds, as the navigator's ResultCallback.
 */
public final class ConsumeInboxResultCallbackFactory implements dagger.internal.Factory {
    public final ConsumeInboxEntityActivity.ActivityModule module;

    public ConsumeInboxResultCallbackFactory(ConsumeInboxEntityActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConsumeInboxEntityActivity activity = module.activity;
        // If that field is null, this throws NullPointerException with the message.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
