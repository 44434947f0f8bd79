/*
 * Dagger factory that builds a new BadgeListCache on each get, from the user data store and the
 * Gson instance supplied by its two providers.
 */
package app.usher;

public final class RepositoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<UserDataStore> repository;
    public final javax.inject.Provider<com.google.gson.Gson> settings;

    public RepositoryProvider(javax.inject.Provider<UserDataStore> repository, javax.inject.Provider<com.google.gson.Gson> settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public Object get() {
        return new BadgeListCache(repository.get(), settings.get());
    }
}
