/*
 * Dagger factory that creates a BooleanResultChecker on each get call.
 */
package app.usher;

public final class BooleanResultCheckerFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<BadgeApi> badgeApiProvider;
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public BooleanResultCheckerFactory(javax.inject.Provider<BadgeApi> badgeApiProvider2, javax.inject.Provider<com.google.gson.Gson> gsonProvider2) {
        this.badgeApiProvider = badgeApiProvider2;
        this.gsonProvider = gsonProvider2;
    }

    @Override
    public Object get() {
        // The BadgeApi provider is passed on unresolved, so the checker decides when to fetch the
        // API. Gson is resolved here at creation.
        return new BooleanResultChecker(this.badgeApiProvider, this.gsonProvider.get());
    }
}
