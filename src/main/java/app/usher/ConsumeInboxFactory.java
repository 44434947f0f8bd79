/*
 * Each get call invokes the module's getHostActivity and then returns null, so callers receive no
 * object from this factory.
 */
package app.usher;

import com.ralrerix.usher.ConsumeInboxEntityActivity;
import dagger.internal.Factory;

public final class ConsumeInboxFactory implements Factory {
    public final ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule activity;

    public ConsumeInboxFactory(ConsumeInboxEntityActivity.ConsumeInboxEntityActivityModule activityModule) {
        this.activity = activityModule;
    }

    @Override
    public Object get() {
        this.activity.getHostActivity();
        return null;
    }
}
