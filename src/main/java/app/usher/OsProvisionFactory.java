/*
 * Dagger factory that provides an OkHttpClient.Builder after handing it and three interceptors to
 * a ClientConfigurer. Each get resolves all four providers, lets replaceInterceptors work on the
 * builder and returns that same builder instance. It fails through checkNotNull if the session
 * provider yields null.
 */
package app.usher;

public final class OsProvisionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<okhttp3.Interceptor> clock;
    public final javax.inject.Provider<okhttp3.Interceptor> logger;
    public final ClientConfigurer module;
    public final javax.inject.Provider<okhttp3.OkHttpClient.Builder> session;
    public final javax.inject.Provider<okhttp3.Interceptor> wallet;

    public OsProvisionFactory(ClientConfigurer client, javax.inject.Provider<okhttp3.Interceptor> walletProvider, javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionProvider,
                              javax.inject.Provider<okhttp3.Interceptor> clockProvider, javax.inject.Provider<okhttp3.Interceptor> loggerProvider) {
        this.module = client;
        this.wallet = walletProvider;
        this.session = sessionProvider;
        this.clock = clockProvider;
        this.logger = loggerProvider;
    }

    @Override
    public Object get() {
        ClientConfigurer dataVendor = this.module;
        okhttp3.Interceptor bridge = this.wallet.get();
        okhttp3.OkHttpClient.Builder codec = this.session.get();
        okhttp3.Interceptor firebase = this.clock.get();
        okhttp3.Interceptor factory = this.logger.get();
        // Argument order is wallet, builder, clock, logger; three of these share the Interceptor
        // type, so a swapped order would still compile.
        dataVendor.replaceInterceptors(bridge, codec, firebase, factory);
        // The returned builder is the same object just configured, not a copy.
        okhttp3.OkHttpClient.Builder proxy = codec;
        dagger.internal.Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
