package app.usher;

public final class ManagerFactory implements g.b.b {
  public final j.a.a<AccessRecordValidator> repositoryProvider;
  public final j.a.a<AppMarker> gatewayProvider;
  public final j.a.a<TaskExecutor> contextProvider;

  public ManagerFactory(
      j.a.a<AccessRecordValidator> repositoryProvider,
      j.a.a<AppMarker> gatewayProvider,
      j.a.a<TaskExecutor> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Builds a new KeyCacheStore on every get, asking each of the three providers again.
    return new KeyCacheStore(
        this.repositoryProvider.get(), this.gatewayProvider.get(), this.contextProvider.get());
  }
}
