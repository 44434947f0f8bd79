/*
 * Holds a BadgeApi provider without calling it, so construction obtains no BadgeApi.
 */
package app.usher;

public class LazyProviderHolder implements UsherMarker2 {
  public final javax.inject.Provider<BadgeApi> provider;

  public LazyProviderHolder(javax.inject.Provider<BadgeApi> provider) {
    this.provider = provider;
  }
}
