/*
 * Dagger factory that builds a new TokenInterceptor on every get, passing the OkHttp builder
 * provider unresolved and the settings resolved immediately and cast to AppMarker.
 */
package app.usher;

public final class ItemFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<okhttp3.OkHttpClient.Builder> userProvider;
    public final javax.inject.Provider<DataSource> settingsProvider;

    public ItemFactory(javax.inject.Provider<okhttp3.OkHttpClient.Builder> userProvider, javax.inject.Provider<DataSource> settingsProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        return new TokenInterceptor(this.userProvider, (AppMarker) this.settingsProvider.get());
    }
}
