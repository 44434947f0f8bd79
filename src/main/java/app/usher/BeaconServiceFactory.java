/*
 * Supplies a RepositoryData through dependency injection: each get() fetches one from the
 * provider, passes it to the module's providePresenter, then returns that same object once it is
 * checked non-null.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BeaconServiceFactory implements Factory {
    public final PresenterModule module;
    public final Provider<RepositoryData> provider;

    public BeaconServiceFactory(PresenterModule presenterModule, Provider<RepositoryData> provider) {
        this.module = presenterModule;
        this.provider = provider;
    }

    @Override
    public Object get() {
        PresenterModule presenterModule = this.module;
        RepositoryData repositoryData = this.provider.get();
        // The cast throws ClassCastException unless the provided object is also a BeaconMonitor;
        // providePresenter's own result is not kept.
        presenterModule.providePresenter((BeaconMonitor) repositoryData);
        dagger.internal.Preconditions.checkNotNull(repositoryData, "Cannot return null from a non-@Nullable @Provides method");
        return repositoryData;
    }
}
