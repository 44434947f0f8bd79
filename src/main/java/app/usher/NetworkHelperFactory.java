package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Reads tokenProvider on every get(), and the result keys a new StringCipher checked with the non-null
 * message.
 */
public final class NetworkHelperFactory implements Factory {
    public final Provider<String> tokenProvider;

    public NetworkHelperFactory(Provider<String> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object get() {
        ScreenMarker interceptor = new StringCipher(tokenProvider.get());
        dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
