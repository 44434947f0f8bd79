package app.usher;

public final class SingletonFactory implements g.b.b {
  public static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public Object get() {
    return new OrganizationBuilder();
  }
}
