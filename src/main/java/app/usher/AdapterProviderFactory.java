/*
 * Each get call wraps the held BadgeApi source in a new BadgeApiHolder, so no two calls share one
 * holder.
 */
package app.usher;

public final class AdapterProviderFactory implements g.b.b {
  public final j.a.a<BadgeApi> provider;

  public AdapterProviderFactory(j.a.a<BadgeApi> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new BadgeApiHolder(provider);
  }
}
