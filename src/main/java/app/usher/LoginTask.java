/*
 * Parses selectedName into a badge item through the deep-link parser. If the current server token
 * does not match key, the task first runs the certificate-removal task named by the item's detail,
 * then emits the item. If the token matches, the parsed item passes straight through.
 */
package app.usher;

public class LoginTask extends BaseLoader<BadgeItem> {
  public final DataSource settings;
  public final RemoveCertificateTask client;
  public final String key;
  public final DeepLinkParser parser;
  /**
   * selectedName is read only when the Single is subscribed, so it must be set before then.
   */
  public String selectedName;

  public LoginTask(TaskExecutor threadExecutor, SchedulerHolder schedulerHolder, DataSource settings, String s, DeepLinkParser deepLinkParser, RemoveCertificateTask removeCertificateTask) {
    super(threadExecutor, schedulerHolder);

    this.settings = settings;
    this.parser = deepLinkParser;
    this.client = removeCertificateTask;
    this.key = s;
  }

  @Override
  public io.reactivex.Single<BadgeItem> createObservable() {
    return io.reactivex.Single.fromCallable(this::fetchSession)
        .compose((io.reactivex.SingleTransformer<BadgeItem, BadgeItem>) this::filterOnCondition);
  }

  public final io.reactivex.SingleSource<BadgeItem> filterOnCondition(io.reactivex.Single<BadgeItem> pushLinkObservable) {
    // compose calls this as soon as createObservable runs, so the token is checked at build time
    // rather than at subscription.
    if (((ServerTokenRepository) this.settings).getCurrentToken().matches(this.key)) {
      return pushLinkObservable;
    }

    return pushLinkObservable.flatMap((io.reactivex.functions.Function<BadgeItem, io.reactivex.Single<BadgeItem>>) this::prepareRequest);
  }

  public final io.reactivex.Single<BadgeItem> prepareRequest(BadgeItem link) {
    // The name is written onto the shared client before its Completable is built, so that run
    // removes this link's certificate.
    this.client.certificateName = ((BadgeMessage)link).detail;
    // The same link is emitted only after the Completable finishes; a failure there fails the
    // whole Single.
    return this.client.buildCompletable().andThen(io.reactivex.Single.just(link));
  }

  public final BadgeItem fetchSession() {
    return this.parser.parse(this.selectedName);
  }
}
