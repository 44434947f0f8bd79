/*
 * Dagger factory that returns the ServerConfigurationActivity held in its ActivityHolder. get()
 * reads the activity on each call and throws NullPointerException with Dagger's message when the
 * holder has none.
 */
package app.usher;

import com.ralrerix.usher.ServerConfigurationActivity;
import dagger.internal.Factory;

public final class ServerConfigurationActivityProvider implements Factory {
    public final ServerConfigurationActivity.ActivityHolder module;

    @Override
    public Object get() {
        ServerConfigurationActivity activity = this.module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    public ServerConfigurationActivityProvider(ServerConfigurationActivity.ActivityHolder activityHolder) {
        this.module = activityHolder;
    }
}
