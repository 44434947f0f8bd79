/*
 * Dagger factory that takes a token store from its provider, hands it to the session module's
 * asPresenter, then returns that same store.
 */
package app.usher;

public final class ModuleProvider2 implements dagger.internal.Factory {
    public final SessionModule module;
    public final javax.inject.Provider<TokenStore> sourceProvider;

    public ModuleProvider2(SessionModule module, javax.inject.Provider<TokenStore> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        SessionModule sessionModule = module;
        TokenStore source = sourceProvider.get();
        sessionModule.asPresenter(source);
        // Throws a NullPointerException with this message if the provider yielded null.
        dagger.internal.Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
