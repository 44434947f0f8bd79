/*
 * Dagger factory that builds a new PushItemRepository on each get call.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory {
    public final Provider<BadgeApi> badgeApiProvider;

    public final Provider<CachedItemRepository> repositoryProvider;

    public final Provider<BeaconMapper> mapperProvider;

    public ViewModelFactory2(Provider<BadgeApi> badgeApiProvider,
                             Provider<CachedItemRepository> repositoryProvider, Provider<BeaconMapper> mapperProvider) {
        this.badgeApiProvider = badgeApiProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        // The BadgeApi provider itself is handed over rather than its value, so that dependency is
        // resolved whenever PushItemRepository calls get; the repository and mapper are resolved
        // now.
        return new PushItemRepository(badgeApiProvider, repositoryProvider.get(), mapperProvider.get());
    }
}
