/*
 * Dagger factory whose get() creates a new DateTimeSetup from the Context given by its provider on
 * every call.
 */
package app.usher;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory2 implements Factory {
    public final Provider<Context> context;

    @Override
    public Object get() {
        return new DateTimeSetup(this.context.get());
    }

    public ContextFactory2(Provider<Context> context) {
        this.context = context;
    }
}
