/*
 * Dagger factory that makes a new AuthConfigMapper from the provider's Gson each time get() is
 * called.
 */
package app.usher;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory4 implements Factory {
    public final Provider<Gson> gson;

    @Override
    public Object get() {
        return new AuthConfigMapper(this.gson.get());
    }

    public ServiceFactory4(Provider<Gson> gson2) {
        this.gson = gson2;
    }
}
