package app.usher;

import dagger.internal.Factory;

public final class SchedulerFactory implements Factory {
  public final BadgeCardFragment.ComponentBuilder module;

  /**
   * The refresh events of the badge card: the fragment's action subject, which emits on every
   * pull to refresh.
   */
  @Override
  public Object get() {
    io.reactivex.Observable<DefaultInstanceHolder> updates = module.fragment.refreshSubject;
    dagger.internal.Preconditions.checkNotNull(updates,
      "Cannot return null from a non-@Nullable @Provides method");
    return updates;
  }

  public SchedulerFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }
}
