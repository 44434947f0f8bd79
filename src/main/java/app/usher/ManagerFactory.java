/*
 * Each get builds a new KeyCacheStore from fresh lookups of the repository, gateway and executor
 * providers. Nothing is cached here, so any sharing of instances comes from the providers
 * themselves.
 */
package app.usher;

public final class ManagerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<AccessRecordValidator> repositoryProvider;
  public final javax.inject.Provider<AppMarker> gatewayProvider;
  public final javax.inject.Provider<TaskExecutor> contextProvider;

  public ManagerFactory(
      javax.inject.Provider<AccessRecordValidator> repositoryProvider,
      javax.inject.Provider<AppMarker> gatewayProvider,
      javax.inject.Provider<TaskExecutor> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new KeyCacheStore(
        this.repositoryProvider.get(), this.gatewayProvider.get(), this.contextProvider.get());
  }
}
