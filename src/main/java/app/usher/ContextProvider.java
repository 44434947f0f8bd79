/*
 * Provider that returns the Context taken from the component.
 */
package app.usher;

import android.content.Context;

public class ContextProvider implements j.a.a {
    public final ApplicationComponent component;

    public ContextProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws ClassCastException if the component is not an AppComponent.
        Context context = ((AppComponent) this.component).context();
        f.h.b.a.d.e0.a(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}
