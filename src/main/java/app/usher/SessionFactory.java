package app.usher;

/**
 * Builds a new PasscodeStore on each get() from the settings, user data store and ScanState
 * current at that moment.
 */
public final class SessionFactory implements g.b.b {
    public final j.a.a<AppSettings> settingsProvider;

    public final j.a.a<UserDataStore> apiProvider;

    public final j.a.a<ScanState> stateProvider;

    public SessionFactory(j.a.a<AppSettings> settingsProvider, j.a.a<UserDataStore> apiProvider, j.a.a<ScanState> stateProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        return new PasscodeStore(settingsProvider.get(), apiProvider.get(), stateProvider.get());
    }
}
