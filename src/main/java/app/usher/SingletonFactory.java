/*
 * A shared, stateless factory instance; each get() returns a new OrganizationBuilder.
 */
package app.usher;

public final class SingletonFactory implements dagger.internal.Factory {
  public static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public Object get() {
    return new OrganizationBuilder();
  }
}
