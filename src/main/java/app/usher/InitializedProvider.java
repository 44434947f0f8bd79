/*
 * Dagger factory that fetches a TokenStore, passes it to the presenter module's provideView, and
 * returns that same TokenStore rather than anything provideView yields; a null store makes
 * checkNotNull throw a NullPointerException after provideView has run.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializedProvider implements Factory {
    public final PresenterModule initializer;
    public final Provider<TokenStore> dependencyProvider;

    public InitializedProvider(PresenterModule initializer, Provider<TokenStore> dependencyProvider) {
        this.initializer = initializer;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        PresenterModule instance = initializer;
        TokenStore dependency = dependencyProvider.get();
        instance.provideView(dependency);
        dagger.internal.Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
        return dependency;
    }
}
