/*
 * Dagger factory that wraps the BadgeApi provider itself, unresolved, in a new
 * PresenterDependencies2 on each get.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelFactory3 implements Factory<PresenterDependencies2> {

    public final Provider<BadgeApi> presenterProvider;

    public ViewModelFactory3(Provider<BadgeApi> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public PresenterDependencies2 get() {
        return new PresenterDependencies2(
                presenterProvider);
    }
}
