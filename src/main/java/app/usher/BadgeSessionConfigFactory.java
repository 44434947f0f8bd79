/*
 * Dagger factory that builds a new BadgeSessionConfig on every get call, from a Retrofit builder
 * and an OkHttp builder taken from its two providers at that moment.
 */
package app.usher;

public final class BadgeSessionConfigFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<retrofit2.Retrofit.Builder> firstProvider;
    public final javax.inject.Provider<okhttp3.OkHttpClient.Builder> secondProvider;

    /**
     * Whatever the parameter names say, the first is the Retrofit builder provider and the second
     * the OkHttp builder provider.
     */
    public BadgeSessionConfigFactory(javax.inject.Provider<retrofit2.Retrofit.Builder> authSessionOnReconnectProvider, javax.inject.Provider<okhttp3.OkHttpClient.Builder> authSessonOnRetryProvider) {
        this.firstProvider = authSessionOnReconnectProvider;
        this.secondProvider = authSessonOnRetryProvider;
    }

    @Override
    public Object get() {
        return new BadgeSessionConfig(firstProvider.get(), secondProvider.get());
    }
}
