package app.usher;

/**
 * Provider that reconfigures the client's interceptors before returning the session value.
 */
public final class OsProvisionFactory implements g.b.b {
    public final j.a.a<o.w> clock;
    public final j.a.a<o.w> logger;
    public final ClientConfigurer module;
    public final j.a.a<o.z.a> session;
    public final j.a.a<o.w> wallet;

    public OsProvisionFactory(ClientConfigurer client, j.a.a<o.w> walletProvider, j.a.a<o.z.a> sessionProvider,
                              j.a.a<o.w> clockProvider, j.a.a<o.w> loggerProvider) {
        this.module = client;
        this.wallet = walletProvider;
        this.session = sessionProvider;
        this.clock = clockProvider;
        this.logger = loggerProvider;
    }

    /**
     * Each call takes fresh values from all four providers and replaces the interceptors again.
     * The value returned is the same one passed as the second argument.
     */
    @Override
    public Object get() {
        ClientConfigurer dataVendor = this.module;
        o.w bridge = this.wallet.get();
        o.z.a codec = this.session.get();
        o.w firebase = this.clock.get();
        o.w factory = this.logger.get();
        dataVendor.replaceInterceptors(bridge, codec, firebase, factory);
        o.z.a proxy = codec;
        f.h.b.a.d.e0.a(proxy, "Cannot return null from a non-@Nullable @Provides method");
        return proxy;
    }
}
