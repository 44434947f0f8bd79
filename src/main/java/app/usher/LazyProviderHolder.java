package app.usher;

public class LazyProviderHolder implements UsherMarker2 {
  /**
   * Keeps the provider itself rather than a BadgeApi, so no instance is created here.
   */
  public final j.a.a<BadgeApi> provider;

  public LazyProviderHolder(j.a.a<BadgeApi> provider) {
    this.provider = provider;
  }
}
