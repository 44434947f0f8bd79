package app.usher;

/**
 * Dagger factory that makes a new BadgeSyncTask from the injected BadgeRepository each time get is
 * called.
 */
public final class ModelFactory2 implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeRepository> badgeRepository;

  public ModelFactory2(javax.inject.Provider<BadgeRepository> badgeRepository) {
    this.badgeRepository = badgeRepository;
  }

  @Override
  public Object get() {
    return new BadgeSyncTask(badgeRepository.get());
  }
}
