/*
 * Dagger factory that supplies the app id string: get reads a Usher.Configuration from the
 * provider and passes it to the module's getAppId.
 */
package app.usher;

import com.ralrerix.usher.Usher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherConfigFactory implements Factory {
  public final UsherConfigAccessor module;

  public final Provider<Usher.Configuration> configProvider;

  public UsherConfigFactory(UsherConfigAccessor module, Provider<Usher.Configuration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    String provided = module.getAppId(configProvider.get());
    // A null app id fails here with a NullPointerException instead of being injected.
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
