package app.usher.di;

import javax.inject.Provider;

import app.usher.BadgeApi;
import app.usher.PrivacyConsentRepository;

import dagger.internal.Factory;

/**
 * Builds a new PrivacyConsentRepository on every get(). It is handed the provider itself, so the
 * BadgeApi is resolved only when the repository asks for it.
 */
public final class PrivacyRepositoryFactory implements Factory<PrivacyConsentRepository> {

    public final Provider<BadgeApi> apiProvider;

    public PrivacyRepositoryFactory(Provider<BadgeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PrivacyConsentRepository get() {
        return new PrivacyConsentRepository(apiProvider);
    }
}
