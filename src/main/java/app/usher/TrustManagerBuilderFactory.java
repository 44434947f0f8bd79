package app.usher;

import android.content.Context;

import com.commonsware.cwac.netsecurity.TrustManagerBuilder;
import com.ralrerix.usher.AppInternalConfig;

/**
 * Each get() resolves all four providers again and passes the current context, stored config,
 * server URL and internal config to the module.
 */
public final class TrustManagerBuilderFactory implements g.b.b {
  public final TrustManagerFactoryHelper module;

  public final j.a.a<Context> contextProvider;

  public final j.a.a<DataSource> configProvider;

  public final j.a.a<String> serverUrlProvider;

  public final j.a.a<AppInternalConfig> appInternalConfigProvider;

  public TrustManagerBuilderFactory(
      TrustManagerFactoryHelper module,
      j.a.a<Context> contextProvider,
      j.a.a<DataSource> configProvider,
      j.a.a<String> serverUrlProvider,
      j.a.a<AppInternalConfig> appInternalConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.appInternalConfigProvider = appInternalConfigProvider;
  }

  @Override
  public Object get() {
    TrustManagerBuilder builder =
        module.buildTrustManager(
            contextProvider.get(),
            configProvider.get(),
            serverUrlProvider.get(),
            appInternalConfigProvider.get());
    f.h.b.a.d.e0.a(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
