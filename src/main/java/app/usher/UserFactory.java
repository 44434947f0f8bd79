/*
 * Dagger factory returning the TokenStore made by SessionModule.newPresenter on each get; a null
 * result throws NullPointerException with the shown message.
 */
package app.usher;

import dagger.internal.Factory;

public final class UserFactory implements Factory {
  public final SessionModule module;

  public UserFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    TokenStore tokenStore = module.newPresenter();
    dagger.internal.Preconditions.checkNotNull(tokenStore, "Cannot return null from a non-@Nullable @Provides method");
    return tokenStore;
  }
}
