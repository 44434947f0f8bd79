/*
 * Dagger factory that builds a new UserDataStore from a session and a device dependency on each
 * get call.
 */
package app.usher;

public final class SessionInfoProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<ScreenMarker> deviceProvider;
    public final javax.inject.Provider<Listener5> sessionProvider;

    /**
     * The session provider comes first here, although the device provider field is declared first.
     */
    public SessionInfoProvider(javax.inject.Provider<Listener5> sessionProvider2, javax.inject.Provider<ScreenMarker> deviceProvider2) {
        this.sessionProvider = sessionProvider2;
        this.deviceProvider = deviceProvider2;
    }

    @Override
    public Object get() {
        UserDataStore prefs = new UserDataStore(sessionProvider.get(), deviceProvider.get());
        dagger.internal.Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }
}
