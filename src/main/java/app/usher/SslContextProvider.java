/*
 * Dagger factory that passes freshly resolved key managers and a TrustManagerBuilder to
 * SslHelper.createSocketFactory, and returns its result on each get.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import javax.net.ssl.KeyManager;

public final class SslContextProvider implements dagger.internal.Factory {
   public final javax.inject.Provider<KeyManager[]> keyManagers;
   public final SslHelper sslContextFactory;
   public final javax.inject.Provider<TrustManagerBuilder> trustManagerBuilder;

   public SslContextProvider(SslHelper sslContextFactory, javax.inject.Provider<KeyManager[]> keyManagers, javax.inject.Provider<TrustManagerBuilder> trustManagerBuilder) {
      this.sslContextFactory = sslContextFactory;
      this.keyManagers = keyManagers;
      this.trustManagerBuilder = trustManagerBuilder;
   }

   @Override
   public Object get() {
      // Both providers are resolved on every call and nothing is cached here, so each get can
      // build from new key managers.
      return this.sslContextFactory.createSocketFactory(this.keyManagers.get(), this.trustManagerBuilder.get());
   }
}
