/*
 * Wraps a BadgeApi provider as a Marker; the provider is stored but never called here.
 */
package app.usher;

public class ByProviderHolder implements Marker {
  public final javax.inject.Provider<BadgeApi> badgeApiProvider;

  public ByProviderHolder(javax.inject.Provider<BadgeApi> badgeApiProvider) {
    this.badgeApiProvider = badgeApiProvider;
  }
}
