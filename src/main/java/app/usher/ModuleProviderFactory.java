/*
 * Dagger factory that returns the fragment stored in the holder at call time, and fails with the
 * non-null message if none has been set yet.
 */
package app.usher;

public final class ModuleProviderFactory implements dagger.internal.Factory {
  public final ReportProblemFragment.FragmentHolder holder;

  public ModuleProviderFactory(ReportProblemFragment.FragmentHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    ReportProblemFragment fragment = holder.fragment;
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
