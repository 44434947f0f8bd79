package app.usher;

/**
 * Creates a new BadgeSyncTask per call from the repository provider.
 */
public final class ModelFactory2 implements g.b.b {
  public final j.a.a<BadgeRepository> badgeRepository;

  public ModelFactory2(j.a.a<BadgeRepository> badgeRepository) {
    this.badgeRepository = badgeRepository;
  }

  @Override
  public Object get() {
    return new BadgeSyncTask(badgeRepository.get());
  }
}
