/*
 * Dagger factory that builds a new StringCipher from the provided string on each get call and
 * returns it as a ScreenMarker. GcmTokenStore casts it back to StringCipher to encrypt and
 * decrypt.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenMarkerFactory implements Factory {
    public final Provider<String> nameProvider;

    public ScreenMarkerFactory(Provider<String> provider) {
        this.nameProvider = provider;
    }

    @Override
    public Object get() {
        ScreenMarker screenMarker = new StringCipher(this.nameProvider.get());
        dagger.internal.Preconditions.checkNotNull(screenMarker, "Cannot return null from a non-@Nullable @Provides method");
        return screenMarker;
    }
}
