/*
 * Dagger factory that returns the UsherCodeValidationFragment held by its PresenterModule; a null
 * fragment makes get throw NullPointerException with the shown message.
 */
package app.usher;

import app.usher.UsherCodeValidationFragment.PresenterModule;
import dagger.internal.Factory;

public final class ModuleFactory2 implements Factory {
  public final PresenterModule module;

  public ModuleFactory2(PresenterModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    UsherCodeValidationFragment fragment = this.module.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
