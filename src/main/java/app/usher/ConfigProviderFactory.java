/*
 * Each get asks the presenter module for its state store and returns it, throwing
 * NullPointerException with the given message if the module returned null.
 */
package app.usher;

public final class ConfigProviderFactory implements dagger.internal.Factory {
    public final PresenterModule module;

    public ConfigProviderFactory(PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Callback3 stateStore = this.module.provideStateStore();
        dagger.internal.Preconditions.checkNotNull(stateStore, "Cannot return null from a non-@Nullable @Provides method");
        return stateStore;
    }
}
