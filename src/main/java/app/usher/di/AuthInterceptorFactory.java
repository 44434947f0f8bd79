package app.usher.di;

import javax.inject.Provider;

import app.usher.Listener5;
import app.usher.ScreenMarker;
import app.usher.SessionHolder;

import dagger.internal.Factory;

/**
 * Builds a new SessionHolder on every get(), pairing the account with the cipher that guards the
 * values kept in its user data.
 */
public final class AuthInterceptorFactory implements Factory<SessionHolder> {

    public final Provider<Listener5> accountProvider;
    public final Provider<ScreenMarker> cipherProvider;

    public AuthInterceptorFactory(Provider<Listener5> accountProvider, Provider<ScreenMarker> cipherProvider) {
        this.accountProvider = accountProvider;
        this.cipherProvider = cipherProvider;
    }

    @Override
    public SessionHolder get() {
        return new SessionHolder(accountProvider.get(), cipherProvider.get());
    }
}
