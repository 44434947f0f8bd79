package app.usher;

/**
 * Provider whose result is the fragment held by the builder, as the result presenter's view.
 */
public final class ScannerResultViewFactory implements dagger.internal.Factory {
    public final AccessResourceResultFragment.PresenterBuilder module;

    public ScannerResultViewFactory(final AccessResourceResultFragment.PresenterBuilder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AccessResourceResultFragment fragment = this.module.fragment;
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }

}
