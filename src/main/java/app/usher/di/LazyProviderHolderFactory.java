package app.usher.di;

import javax.inject.Provider;

import app.usher.BadgeApi;
import app.usher.LazyProviderHolder;

import dagger.internal.Factory;

/**
 * Builds a new LazyProviderHolder on every get(). It is handed the provider itself, so the
 * BadgeApi is resolved only when the holder asks for it.
 */
public final class LazyProviderHolderFactory implements Factory<LazyProviderHolder> {

    public final Provider<BadgeApi> apiProvider;

    public LazyProviderHolderFactory(Provider<BadgeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public LazyProviderHolder get() {
        return new app.usher.AccessApiClient(apiProvider);
    }
}
