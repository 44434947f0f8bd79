package app.usher;

/**
 * Provides the usher code validation fragment of the module as the result presenter's view.
 */
public final class ValidationViewProvider implements dagger.internal.Factory {
    public final UsherCodeValidationFragment.PresenterModule module;

    public ValidationViewProvider(UsherCodeValidationFragment.PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.fragment;
    }
}
