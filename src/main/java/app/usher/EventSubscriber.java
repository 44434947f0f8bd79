package app.usher;

public final class EventSubscriber implements i.c.h0.f_2 {
  private final BadgeQueryInterceptor target;

  @Override
  public final void a(Object config) {
    target.config = (DefaultConfig) config;
  }

  public EventSubscriber(BadgeQueryInterceptor target) {
    this.target = target;
  }
}
