/*
 * Dagger factory that, on each get, asks the provider for an Usher.Configuration and returns the
 * environment name the module derives from it.
 */
package app.usher;

import com.ralrerix.usher.Usher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsherConfigProvider implements Factory {
   public final UsherConfigAccessor module;
   public final Provider<Usher.Configuration> configurationProvider;

   public UsherConfigProvider(UsherConfigAccessor module, Provider<Usher.Configuration> configurationProvider) {
      this.module = module;
      this.configurationProvider = configurationProvider;
   }

   @Override
   public Object get() {
      String string = this.module.getEnvironmentName(this.configurationProvider.get());

      // A null name throws NullPointerException with this message rather than entering the
      // injection graph.
      dagger.internal.Preconditions.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");
      return string;
   }
}
