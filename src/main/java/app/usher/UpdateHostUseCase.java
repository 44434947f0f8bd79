package app.usher;

import java.util.List;

public class UpdateHostUseCase extends RetryableObservable<String> {

  public AppMarker gateway;

  public RemoveCertificateTask settings;

  public UpdateHostUseCase(TaskExecutor executor, ErrorHandlerMarker handler, RemoveCertificateTask settings, AppMarker gateway) {
    super(executor, handler);
    this.settings = settings;
    this.gateway = gateway;
  }

  @Override
  public i.c.y<String> createObservable() {
    // The final value is the current token's server URL, read after the host updates have run.
    return i.c.r_2.f(((TokenStore) gateway).loadTokens())
        .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
        .a((i.c.h0.j_2<Selection>) this::isNotBlocked)
        .f(ServerUrlMapper.INSTANCE)
        .a((i.c.h0.h_2) (i.c.h0.h_2<String, i.c.u>) this::updateHost)
        .a((i.c.h0.j_2<Boolean>) Boolean::valueOf)
        .h()
        .d(config -> ((ServerConfig2) ((TokenStore) gateway).getCurrentToken()).serverUrl);
  }

  /**
   * Keeps only entries that are not selected, so the currently selected server is skipped.
   */
  public final boolean isNotBlocked(Selection entry) {
    return !((ServerConfig2) entry).selected;
  }

  public final i.c.u<Boolean> updateHost(String serverUrl) {
    RemoveCertificateTask settings = this.settings;
    // The shared task takes its URL from a field, so the field is set before buildCompletable for
    // each URL.
    settings.certificateName = serverUrl;
    return settings.buildCompletable()
        .a(i.c.y.b(Boolean.valueOf(true)))
        .a(Boolean.valueOf(false))
        .d();
  }

}
