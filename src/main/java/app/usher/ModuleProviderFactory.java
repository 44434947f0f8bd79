package app.usher;

public final class ModuleProviderFactory implements g.b.b {
  public final ReportProblemFragment.FragmentHolder holder;

  public ModuleProviderFactory(ReportProblemFragment.FragmentHolder holder) {
    this.holder = holder;
  }

  /**
   * Returns whatever fragment the holder has when get is called, not one captured at construction.
   */
  @Override
  public Object get() {
    ReportProblemFragment fragment = holder.fragment;
    f.h.b.a.d.e0.a(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
