/*
 * Dagger factory that returns the TokenStore from the presenter module's createViewState, and
 * throws NullPointerException when that method returns null.
 */
package app.usher;

public final class ConfigProvider implements dagger.internal.Factory {
    public final PresenterModule module;

    public ConfigProvider(PresenterModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        TokenStore config = module.createViewState();
        dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
