/*
 * Dagger factory that builds a new CertificateStreamProvider on each get from a UserDataStore, a
 * SettingsListener and an AppMarker supplied by its providers.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionServiceFactory2 implements Factory<CertificateStreamProvider> {
    public final Provider<UserDataStore> settingsProvider;
    public final Provider<SettingsListener> accountProvider;
    public final Provider<AppMarker> sessionProvider;

    public SessionServiceFactory2(Provider<UserDataStore> settingsProvider, Provider<SettingsListener> accountProvider, Provider<AppMarker> sessionProvider) {
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CertificateStreamProvider get() {
        // Each provider is asked anew on every call, in constructor order, so this factory keeps
        // no instance.
        return new CertificateStreamProvider(settingsProvider.get(), accountProvider.get(), sessionProvider.get());
    }
}
