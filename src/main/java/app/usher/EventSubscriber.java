/*
 * Rx consumer that stores each emitted DefaultConfig into the interceptor's config field.
 */
package app.usher;

public final class EventSubscriber implements io.reactivex.functions.Consumer {
  private final BadgeQueryInterceptor target;

  @Override
  public final void accept(Object config) {
    target.config = (DefaultConfig) config;
  }

  public EventSubscriber(BadgeQueryInterceptor target) {
    this.target = target;
  }
}
