package app.usher;

/**
 * Builds a new AccessRecordValidator on every get(); nothing is cached here.
 */
public final class ServiceProviderFactory implements g.b.b {
  public final j.a.a<Listener3> singletonTypeAProvider;

  public final j.a.a<JsonListParser> singletonTypeBProvider;

  public final j.a.a<RequestListener> requestListenerProvider;

  public final j.a.a<Long> timeoutProvider;

  public final j.a.a<Long> intervalProvider;

  public ServiceProviderFactory(
      j.a.a<Listener3> singletonTypeAProvider,
      j.a.a<JsonListParser> singletonTypeBProvider,
      j.a.a<RequestListener> requestListenerProvider,
      j.a.a<Long> timeoutProvider,
      j.a.a<Long> intervalProvider) {
    this.singletonTypeAProvider = singletonTypeAProvider;
    this.singletonTypeBProvider = singletonTypeBProvider;
    this.requestListenerProvider = requestListenerProvider;
    this.timeoutProvider = timeoutProvider;
    this.intervalProvider = intervalProvider;
  }

  @Override
  public Object get() {
    // The Long values are unboxed, so a provider returning null throws NullPointerException.
    return new AccessRecordValidator(
        singletonTypeAProvider.get(),
        singletonTypeBProvider.get(),
        requestListenerProvider.get(),
        timeoutProvider.get().longValue(),
        intervalProvider.get().longValue());
  }
}
