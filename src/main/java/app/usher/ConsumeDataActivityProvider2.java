/*
 * Dagger factory that yields the ConsumeDataActivity stored in its module; each get returns that
 * same activity, and a null one throws NullPointerException with the message.
 */
package app.usher;

import com.ralrerix.usher.ConsumeDataActivity;

public final class ConsumeDataActivityProvider2 implements dagger.internal.Factory {
    public final ConsumeDataActivity.ConsumeDataActivityModule module;

    @Override
    public Object get() {
        ConsumeDataActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public ConsumeDataActivityProvider2(ConsumeDataActivity.ConsumeDataActivityModule consumeDataActivityModule) {
        this.module = consumeDataActivityModule;
    }
}
