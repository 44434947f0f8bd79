/*
 * Wraps the request set on this use case in a Single, passes its server URL to the identifier
 * validator, then delegates to the key sync use case by overwriting that use case's request field.
 */
package app.usher;

/**
 * Stores the request's server URL, then runs the pairing check for the request.
 */
public class CheckPairingUseCase extends RetryableObservable<Pair2<Boolean, String>> {

  public RequestConfig request;

  public final IdentifierValidator tokenStore;
  public final KeySyncUseCase pairingSource;

  public CheckPairingUseCase(TaskExecutor executionContext,
                             SchedulerHolder errorHandler,
                             IdentifierValidator tokenStore, KeySyncUseCase pairingSource) {
    super(executionContext, errorHandler);
    this.tokenStore = tokenStore;
    this.pairingSource = pairingSource;
  }

  @Override
  public io.reactivex.Single<Pair2<Boolean, String>> createObservable() {
    // The request field must be set before this call; Single.just captures its current value and
    // rejects null.
    return io.reactivex.Single.just(request)
        .doOnSuccess(this::storeToken)
        .flatMap(this::fetchStatus);
  }

  public final io.reactivex.SingleSource<Pair2<Boolean, String>> fetchStatus(RequestConfig request) {
    KeySyncUseCase pairingSource = this.pairingSource;
    pairingSource.request = request;
    return pairingSource.createObservable();
  }

  public final void storeToken(RequestConfig request) {
    // The cast requires the request to be a KeyParam; a null URL skips the existence check.
    String serverUrl = ((KeyParam) request).serverUrl;
    if (serverUrl != null) {
      tokenStore.checkExists(serverUrl);
    }
  }

}
