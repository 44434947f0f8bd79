/*
 * Hands out the application Context held by the component, as a javax.inject.Provider.
 */
package app.usher;

import android.content.Context;

public class ContextProvider implements javax.inject.Provider {
    public final ApplicationComponent component;

    public ContextProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The component must be an AppComponent or the cast throws; a null Context is rejected by
        // checkNotNull with a NullPointerException.
        Context context = ((AppComponent) this.component).getContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}
