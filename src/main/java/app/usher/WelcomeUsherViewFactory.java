package app.usher;

import dagger.internal.Factory;

import com.ralrerix.usher.WelcomeUsherPresenter;

/**
 * Supplies the welcome fragment held by the presenter module as the presenter's view.
 */
public final class WelcomeUsherViewFactory implements Factory<WelcomeUsherPresenter.WelcomeView> {
    public final WelcomeUsherFragment.PresenterModule module;

    public WelcomeUsherViewFactory(WelcomeUsherFragment.PresenterModule module) {
        this.module = module;
    }

    @Override
    public WelcomeUsherPresenter.WelcomeView get() {
        return dagger.internal.Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }
}
