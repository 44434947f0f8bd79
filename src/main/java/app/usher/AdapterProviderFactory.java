/*
 * Dagger factory whose get call wraps the BadgeApi provider in a new LazyProviderHolder each time,
 * without calling that provider.
 */
package app.usher;

public final class AdapterProviderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeApi> provider;

  public AdapterProviderFactory(javax.inject.Provider<BadgeApi> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new LazyProviderHolder(provider);
  }
}
