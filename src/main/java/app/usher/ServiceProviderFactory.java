/*
 * Builds a new AccessRecordValidator on every get, pulling each of its five inputs from its
 * provider at that moment. The two Long values are unboxed, so a null from either provider throws
 * NullPointerException.
 */
package app.usher;

public final class ServiceProviderFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Listener3> singletonTypeAProvider;

  public final javax.inject.Provider<JsonListParser> singletonTypeBProvider;

  public final javax.inject.Provider<RequestListener> requestListenerProvider;

  public final javax.inject.Provider<Long> timeoutProvider;

  public final javax.inject.Provider<Long> intervalProvider;

  public ServiceProviderFactory(
      javax.inject.Provider<Listener3> singletonTypeAProvider,
      javax.inject.Provider<JsonListParser> singletonTypeBProvider,
      javax.inject.Provider<RequestListener> requestListenerProvider,
      javax.inject.Provider<Long> timeoutProvider,
      javax.inject.Provider<Long> intervalProvider) {
    this.singletonTypeAProvider = singletonTypeAProvider;
    this.singletonTypeBProvider = singletonTypeBProvider;
    this.requestListenerProvider = requestListenerProvider;
    this.timeoutProvider = timeoutProvider;
    this.intervalProvider = intervalProvider;
  }

  @Override
  public Object get() {
    // Argument order follows the constructor, with the timeout before the interval; swapping the
    // two Long providers would still compile but would mix up the values.
    return new AccessRecordValidator(
        singletonTypeAProvider.get(),
        singletonTypeBProvider.get(),
        requestListenerProvider.get(),
        timeoutProvider.get().longValue(),
        intervalProvider.get().longValue());
  }
}
