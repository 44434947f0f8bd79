package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import javax.net.ssl.KeyManager;

/**
 * Builds a fresh socket factory on every get call. The key managers and the trust manager builder
 * are read from their providers at that moment, not when this provider is constructed.
 */
public final class SslContextProvider implements g.b.b {
   public final j.a.a<KeyManager[]> keyManagers;
   public final SslHelper sslContextFactory;
   public final j.a.a<TrustManagerBuilder> trustManagerBuilder;

   public SslContextProvider(SslHelper sslContextFactory, j.a.a<KeyManager[]> keyManagers, j.a.a<TrustManagerBuilder> trustManagerBuilder) {
      this.sslContextFactory = sslContextFactory;
      this.keyManagers = keyManagers;
      this.trustManagerBuilder = trustManagerBuilder;
   }

   @Override
   public Object get() {
      return this.sslContextFactory.createSocketFactory(this.keyManagers.get(), this.trustManagerBuilder.get());
   }
}
