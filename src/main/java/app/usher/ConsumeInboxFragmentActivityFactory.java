package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;

/**
 * Provides the module's host fragment; the activity module has none, so this is null.
 */
public final class ConsumeInboxFragmentActivityFactory implements dagger.internal.Factory {
    public final ConsumeInboxEntityActivity.ActivityModule module;

    public ConsumeInboxFragmentActivityFactory(ConsumeInboxEntityActivity.ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.getHostActivity();
    }
}
