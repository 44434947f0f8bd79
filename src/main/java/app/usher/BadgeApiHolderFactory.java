/*
 * Factory whose get wraps the BadgeApi provider itself in a new ByProviderHolder.
 */
package app.usher;

public final class BadgeApiHolderFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<BadgeApi> apiProvider;

    public BadgeApiHolderFactory(javax.inject.Provider<BadgeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // The provider is handed over uncalled, so no BadgeApi is obtained here.
        return new ByProviderHolder(this.apiProvider);
    }
}
