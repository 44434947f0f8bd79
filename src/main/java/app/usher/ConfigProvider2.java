/*
 * Dagger factory that returns the SendFeedbackFragment stored in the feedback module.
 */
package app.usher;

import dagger.internal.Factory;

public final class ConfigProvider2 implements Factory {
    public final SendFeedbackFragment.FeedbackModule configHolder;

    public ConfigProvider2(SendFeedbackFragment.FeedbackModule configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    public Object get() {
        SendFeedbackFragment fragment = configHolder.fragment;
        // Throws NullPointerException with this message if the module's fragment is null.
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
