package app.usher;

public class ByProviderHolder implements BadgeApiSource {
  /**
   * Keeps the provider rather than its value, so the BadgeApi is resolved only when it is asked
   * for.
   */
  public final j.a.a<BadgeApi> badgeApiProvider;

  public ByProviderHolder(j.a.a<BadgeApi> badgeApiProvider) {
    this.badgeApiProvider = badgeApiProvider;
  }
}
