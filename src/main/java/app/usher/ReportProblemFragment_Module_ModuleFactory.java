package app.usher;

/**
 * Provides the report screen's view: the fragment is read from the holder when get() runs, so the
 * holder must have it set by then.
 */
public final class ReportProblemFragment_Module_ModuleFactory implements dagger.internal.Factory {
    public final ReportProblemFragment.FragmentHolder module;

    public ReportProblemFragment_Module_ModuleFactory(ReportProblemFragment.FragmentHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ReportProblemFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
