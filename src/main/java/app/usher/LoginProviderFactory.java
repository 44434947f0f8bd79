package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for the EventRepository provided by ServiceModule.
 */

public final class LoginProviderFactory implements Factory {
  public final ServiceModule module;

  public final Provider<r.y.b> firstProvider;

  public final Provider<o.z.a> secondProvider;

  public LoginProviderFactory(
      ServiceModule module,
      Provider<r.y.b> firstProvider,
      Provider<o.z.a> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Each get() calls provideByComponent again with fresh values from both providers. Nothing is
    // kept between calls.
    EventRepository provided = module.provideByComponent(firstProvider.get(), secondProvider.get());
    f.h.b.a.d.e0.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
