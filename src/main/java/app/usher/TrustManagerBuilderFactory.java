/*
 * Dagger factory that asks its module for a TrustManagerBuilder. On each get it resolves the
 * context, data source, server URL and internal config from their providers in that order. It
 * throws NullPointerException if the module returns null.
 */
package app.usher;

import android.content.Context;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;
import com.ralrerix.usher.AppInternalConfig;

public final class TrustManagerBuilderFactory implements dagger.internal.Factory {
  public final TrustManagerFactoryHelper module;

  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<DataSource> configProvider;

  public final javax.inject.Provider<String> serverUrlProvider;

  public final javax.inject.Provider<AppInternalConfig> appInternalConfigProvider;

  public TrustManagerBuilderFactory(
      TrustManagerFactoryHelper module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DataSource> configProvider,
      javax.inject.Provider<String> serverUrlProvider,
      javax.inject.Provider<AppInternalConfig> appInternalConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.appInternalConfigProvider = appInternalConfigProvider;
  }

  @Override
  public Object get() {
    // All four providers are resolved before the module is called, so a failure in any provider
    // stops the build before the module runs.
    TrustManagerBuilder builder =
        module.buildTrustManager(
            contextProvider.get(),
            configProvider.get(),
            serverUrlProvider.get(),
            appInternalConfigProvider.get());
    dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
