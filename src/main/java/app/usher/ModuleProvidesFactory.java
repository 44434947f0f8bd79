/*
 * Dagger factory whose get returns the fragment held by the PresenterBuilder module, throwing
 * NullPointerException instead of returning null.
 */
package app.usher;

import dagger.internal.Factory;

public final class ModuleProvidesFactory implements Factory<AccessResourceResultFragment> {
  public final AccessResourceResultFragment.PresenterBuilder module;

  public ModuleProvidesFactory(AccessResourceResultFragment.PresenterBuilder module) {
    this.module = module;
  }

  @Override
  public AccessResourceResultFragment get() {
    // Reads the module's field on every call, so the result reflects whatever fragment the module
    // holds at that moment.
    AccessResourceResultFragment result = module.fragment;
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
