/*
 * Supplies the refreshSubject field of the fragment held by the given ComponentBuilder, so
 * subscribers share that fragment's own stream.
 */
package app.usher;

public final class CacheSubjectProviderFactory implements g.b.b {
  public final BadgeCardFragment.ComponentBuilder module;

  public CacheSubjectProviderFactory(BadgeCardFragment.ComponentBuilder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    i.c.m0.a<DefaultInstanceHolder> subject = module.fragment.refreshSubject;
    f.h.b.a.d.e0.a(subject,
        "Cannot return null from a non-@Nullable @Provides method");
    return subject;
  }
}
