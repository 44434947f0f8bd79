/*
 * Dagger factory that builds a new UrlResolver on each get from the session repository and the
 * settings. The repository is cast to AppMarker, so a DataSource of any other kind throws
 * ClassCastException here.
 */
package app.usher;

public final class SessionCoordinatorFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<DataSource> sessionRepositoryProvider;

    public final javax.inject.Provider<Tagged> settingsProvider;

    public SessionCoordinatorFactory(
            javax.inject.Provider<DataSource> sessionRepositoryProvider, javax.inject.Provider<Tagged> settingsProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new UrlResolver((AppMarker) sessionRepositoryProvider.get(), settingsProvider.get());
    }
}
