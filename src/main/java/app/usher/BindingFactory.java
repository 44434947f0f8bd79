/*
 * Dagger factory whose get wraps the injected BadgeApi provider in a new ProviderBooleanUnwrapper
 * on every call.
 */
package app.usher;

public  final class BindingFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BadgeApi> badgeApiProvider;

  public BindingFactory(javax.inject.Provider<BadgeApi> badgeApiProvider) {
    this.badgeApiProvider = badgeApiProvider;
  }

  @Override
  public Object get() {
    return new ProviderBooleanUnwrapper(badgeApiProvider);
  }
}
