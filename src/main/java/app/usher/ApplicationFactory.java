/*
 * Dagger factory whose get() builds a new LocationStateMonitor from the provider's Application, so
 * every call returns a fresh instance.
 */
package app.usher;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory {
    public final Provider<Application> application;

    @Override
    public Object get() {
        return new LocationStateMonitor(this.application.get());
    }

    public ApplicationFactory(Provider<Application> application) {
        this.application = application;
    }
}
