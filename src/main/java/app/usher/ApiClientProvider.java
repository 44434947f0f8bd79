/*
 * Each call to get returns the component's provideMediaCache result, after passing it and a fixed
 * message to f.h.b.a.d.e0.a.
 */
package app.usher;

public class ApiClientProvider implements j.a.a {
    public final AppComponent2 component;

    public ApiClientProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        f.h.e.k_2 client = ((AppComponent) (this.component)).provideMediaCache();
        f.h.b.a.d.e0.a(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }
}
