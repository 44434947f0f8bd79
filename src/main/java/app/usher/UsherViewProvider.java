package app.usher;

import com.ralrerix.usher.UsherActivity;

/**
 * Provides the main activity held by the holder as the main presenter's view.
 */
public final class UsherViewProvider implements dagger.internal.Factory {
    public final UsherActivity.ActivityHolder holder;

    public UsherViewProvider(UsherActivity.ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return dagger.internal.Preconditions.checkNotNull(holder.activity, "Cannot return null from a non-@Nullable @Provides method");
    }
}
