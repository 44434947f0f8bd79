package app.usher;

public final class CacheSubjectProviderFactory implements dagger.internal.Factory {
  public final BadgeCardFragment.ComponentBuilder module;

  public CacheSubjectProviderFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Hands out the fragment's own refreshSubject, so every consumer shares one subject; null
    // fails the check.
    io.reactivex.subjects.PublishSubject<DefaultInstanceHolder> subject = module.fragment.refreshSubject;
    dagger.internal.Preconditions.checkNotNull(subject,
        "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }
}
