/*
 * Dagger factory creating a new BackgroundExecutor on each get, built from the ErrorMapper the
 * provider supplies at that time.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenHolderProvider implements Factory {
    public final Provider<ErrorMapper> tokenProvider;

    public TokenHolderProvider(Provider<ErrorMapper> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        return new BackgroundExecutor(tokenProvider.get());
    }
}
