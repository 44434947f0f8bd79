/*
 * Dagger factory that returns the DeeplinkInterceptorActivity held by the component module. It
 * fails with a NullPointerException if the module holds none.
 */
package app.usher;

import com.ralrerix.usher.DeeplinkInterceptorActivity;

public final class DeeplinkInterceptorActivityFactory implements dagger.internal.Factory {
    public final DeeplinkInterceptorActivity.ComponentModule module;

    public DeeplinkInterceptorActivityFactory(DeeplinkInterceptorActivity.ComponentModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public Object get() {
        DeeplinkInterceptorActivity activity = module.activity;
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
