/*
 * A Dagger factory that, on each get(), builds a new TrueTimeClock from an NtpClient and a
 * UserDataStore taken from the two providers.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory {
    public final Provider<NtpClient> repoProvider;
    public final Provider<UserDataStore> storeProvider;

    public UseCaseFactory(Provider<NtpClient> repoProvider, Provider<UserDataStore> storeProvider) {
        this.repoProvider = repoProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new TrueTimeClock(repoProvider.get(), storeProvider.get());
    }
}
