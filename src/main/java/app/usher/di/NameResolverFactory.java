/*
 * Dagger factory for BadgeNameResolver: the constructor only stores the three providers, and get()
 * resolves them.
 */
package app.usher.di;

import javax.inject.Provider;

import app.usher.AppMarker;
import app.usher.BadgeNameResolver;
import app.usher.Callback;
import app.usher.KeyDetailListener;

import dagger.internal.Factory;

/**
 * Builds a new BadgeNameResolver on every get(), from whatever the three providers return at that
 * moment.
 */
public final class NameResolverFactory implements Factory<BadgeNameResolver> {

    /**
     * Same AppMarker type the remover and reading repository factories take as their session and
     * token store providers.
     */
    public final Provider<AppMarker> sessionProvider;

    public final Provider<KeyDetailListener> nameRepositoryProvider;

    public final Provider<Callback> storeProvider;

    public NameResolverFactory(Provider<AppMarker> sessionProvider, Provider<KeyDetailListener> nameRepositoryProvider,
                               Provider<Callback> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.nameRepositoryProvider = nameRepositoryProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public BadgeNameResolver get() {
        // Resolution runs left to right in the constructor's order (session, name repository,
        // store); a provider that throws stops the build, and no instance is shared between calls.
        return new BadgeNameResolver(sessionProvider.get(), nameRepositoryProvider.get(), storeProvider.get());
    }
}
