package app.usher;

public  final class BindingFactory implements g.b.b {
  public final j.a.a<BadgeApi> badgeApiProvider;

  public BindingFactory(j.a.a<BadgeApi> badgeApiProvider) {
    this.badgeApiProvider = badgeApiProvider;
  }

  @Override
  public Object get() {
    // Every call builds a new ProviderBooleanUnwrapper around the same badgeApiProvider.
    return new ProviderBooleanUnwrapper(badgeApiProvider);
  }
}
