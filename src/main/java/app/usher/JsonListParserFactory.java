/*
 * Dagger factory that builds a new JsonListParser around the Gson from its provider on every get
 * call, so get never returns the same parser twice.
 */
package app.usher;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JsonListParserFactory implements Factory {
    public final Provider<Gson> gsonProvider;

    public JsonListParserFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return new JsonListParser(this.gsonProvider.get());
    }
}
