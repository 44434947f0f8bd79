/*
 * Dagger factory that builds a new LocationRepositoryImpl on every get(), pulling fresh session
 * and storage values from the two providers each time; it keeps no instance.
 */
package app.usher;

public final class HrStateFactory implements dagger.internal.Factory
{
    public final javax.inject.Provider<AppMarker> sessionProvider;
    public final javax.inject.Provider<VersionMetaLoader> storageProvider;

    @Override
    public Object get() {
        return new LocationRepositoryImpl(sessionProvider.get(), storageProvider.get());
    }

    public HrStateFactory(javax.inject.Provider<AppMarker> sessionProvider,
                          javax.inject.Provider<VersionMetaLoader> storageProvider)
    {
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }
}
