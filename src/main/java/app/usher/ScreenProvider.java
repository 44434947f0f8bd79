package app.usher;

/**
 * Dagger factory that returns the DebugSettingsFragment held by its module, and throws
 * NullPointerException if it is null.
 */
public final class ScreenProvider implements dagger.internal.Factory {
  public final DebugSettingsFragment.FragmentModule module;

  public ScreenProvider(DebugSettingsFragment.FragmentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    DebugSettingsFragment provideFragment = module.fragment;
    dagger.internal.Preconditions.checkNotNull(provideFragment, "Cannot return null from a non-@Nullable @Provides method");
    return provideFragment;
  }
}
