/*
 * Dagger factory whose get returns the fragment held by the module, throwing NullPointerException
 * with a fixed message when that field is null.
 */
package app.usher;

public final class ProviderFactory2 implements dagger.internal.Factory {
  public final TokenUtilitiesFragment.TokenUtilitiesModule module;

  public ProviderFactory2(TokenUtilitiesFragment.TokenUtilitiesModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    TokenUtilitiesFragment fragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
