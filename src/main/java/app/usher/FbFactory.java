/*
 * Dagger factory that builds a new CertificateRepository on every get call, taking one value from
 * each of its five providers. The values are read in field order and passed by position, so the
 * field order must match the repository constructor's parameters. The two String providers can be
 * told apart only by their position.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FbFactory implements Factory<CertificateRepository> {
    public final Provider<CsrSigningService> contextProvider;

    public final Provider<ServiceMarker> settingsProvider;

    public final Provider<String> userIdProvider;

    public final Provider<ConfigMarker4> clientProvider;

    public final Provider<String> tokenProvider;

    public FbFactory(Provider<CsrSigningService> paramProvider, Provider<ServiceMarker> paramProvider1, Provider<String> paramProvider2, Provider<ConfigMarker4> paramProvider3, Provider<String> paramProvider4) {
        this.contextProvider = paramProvider;
        this.settingsProvider = paramProvider1;
        this.userIdProvider = paramProvider2;
        this.clientProvider = paramProvider3;
        this.tokenProvider = paramProvider4;
    }

    @Override
    public CertificateRepository get() {
        return new CertificateRepository(
                this.contextProvider.get(),
                this.settingsProvider.get(),
                this.userIdProvider.get(),
                this.clientProvider.get(),
                this.tokenProvider.get());
    }
}
