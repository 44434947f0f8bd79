package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UsherCodeSeedRepository on every get, pulling both dependencies from their
 * providers each time.
 */
public final class UsherCodeSeedRepositoryFactory implements Factory<PendingActionFlow> {
  public final Provider<UsherCodeSource> userProvider;

  public final Provider<UseCaseWrapper> deviceProvider;

  public UsherCodeSeedRepositoryFactory(Provider<UsherCodeSource> paramProvider, Provider<UseCaseWrapper> paramProvider1) {
    this.userProvider = paramProvider;
    this.deviceProvider = paramProvider1;
  }

  @Override
  public PendingActionFlow get() {
      return new UsherCodeSeedRepository(this.userProvider.get(), this.deviceProvider.get());
  }
}
