/*
 * Supplies the app component's Gson converter through the injection Provider interface, failing on
 * a null result.
 */
package app.usher;

public class ApiClientProvider implements javax.inject.Provider {
    public final AppComponent2 component;

    public ApiClientProvider(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The component must also implement AppComponent, or this cast throws ClassCastException.
        com.google.gson.Gson client = ((AppComponent) (this.component)).getJsonConverter();
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable component method");
        return client;
    }
}
