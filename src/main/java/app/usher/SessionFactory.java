/*
 * Builds a new PasscodeStore on each get() from the settings, user data store and scan state that
 * its providers return, resolved in that order.
 */
package app.usher;

public final class SessionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AppSettings> settingsProvider;

    public final javax.inject.Provider<UserDataStore> apiProvider;

    public final javax.inject.Provider<ScanState> stateProvider;

    public SessionFactory(javax.inject.Provider<AppSettings> settingsProvider, javax.inject.Provider<UserDataStore> apiProvider, javax.inject.Provider<ScanState> stateProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        // Whether the ScanState is shared depends on stateProvider, which is resolved on every
        // call.
        return new PasscodeStore(settingsProvider.get(), apiProvider.get(), stateProvider.get());
    }
}
