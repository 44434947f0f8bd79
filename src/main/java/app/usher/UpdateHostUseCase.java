/*
 * Walks the saved server tokens, skips selected entries, and runs the certificate-removal task for
 * each remaining server URL. The first URL whose task completes without error ends the chain,
 * which then emits the current token's server URL. If every attempt fails or no entry qualifies,
 * firstOrError signals NoSuchElementException.
 */
package app.usher;

import java.util.List;

public class UpdateHostUseCase extends RetryableObservable<String> {

  public AppMarker gateway;

  public RemoveCertificateTask settings;

  public UpdateHostUseCase(TaskExecutor executor, SchedulerHolder handler, RemoveCertificateTask settings, AppMarker gateway) {
    super(executor, handler);
    this.settings = settings;
    this.gateway = gateway;
  }

  /**
   * The gateway as the cloud-server screen holds it, as a DataSource; it must be an AppMarker.
   */
  public UpdateHostUseCase(TaskExecutor executor, SchedulerHolder handler, RemoveCertificateTask settings, DataSource gateway) {
    this(executor, handler, settings, (AppMarker) gateway);
  }

  @Override
  public io.reactivex.Single<String> createObservable() {
    return io.reactivex.Observable.just(((ServerTokenRepository) gateway).loadTokens())
        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
        .filter((io.reactivex.functions.Predicate<Selection>) this::isNotBlocked)
        .map(ServerUrlMapper.INSTANCE)
        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<String, io.reactivex.ObservableSource>) this::updateHost)
        .filter((io.reactivex.functions.Predicate<Boolean>) Boolean::valueOf)
        .firstOrError()
        .map(config -> ((ServerConfig2) ((ServerTokenRepository) gateway).getCurrentToken()).serverUrl);
  }

  public final boolean isNotBlocked(Selection entry) {
    // Passes only entries whose selected flag is false.
    return !((ServerConfig2) entry).selected;
  }

  public final io.reactivex.ObservableSource<Boolean> updateHost(String serverUrl) {
    RemoveCertificateTask settings = this.settings;
    settings.certificateName = serverUrl;
    // Completion maps to true and any error to false, so one failing URL does not end the chain;
    // the filter downstream drops the false values.
    return settings.buildCompletable()
        .andThen(io.reactivex.Single.just(Boolean.valueOf(true)))
        .onErrorReturnItem(Boolean.valueOf(false))
        .toObservable();
  }

}
