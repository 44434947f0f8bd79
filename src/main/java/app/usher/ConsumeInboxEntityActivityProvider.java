/*
 * Dagger factory that returns the ConsumeInboxEntityActivity stored in the module holder; each get
 * reads the holder's field afresh, so it hands out whatever activity is stored at that time.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

import dagger.internal.Factory;

public final class ConsumeInboxEntityActivityProvider implements Factory {
    public final ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule holder;

    public ConsumeInboxEntityActivityProvider(ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        ConsumeInboxEntityActivity activity = holder.activity;
        f.h.b.a.d.e0.a(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
