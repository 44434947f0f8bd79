/*
 * Dagger factory that calls module.baseUrl(), ignores its result, and returns the same literal
 * HTTPS URL string on every call.
 */
package app.usher;

public  final class ServerUrlProvider implements dagger.internal.Factory {
  public final ServiceModule module;

  public ServerUrlProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    module.baseUrl();
    dagger.internal.Preconditions.checkNotNull("https://api.service.example:443/", "Cannot return null from a non-@Nullable @Provides method");
    return "https://api.service.example:443/";
  }
}
