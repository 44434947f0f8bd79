/*
 * Dagger factory that produces the Application: each get call fetches the current
 * Usher.Configuration from its provider and passes it to the module's getApplication.
 */
package app.usher;

import android.app.Application;
import com.ralrerix.usher.Usher;

public final class ApplicationProviderFactory implements dagger.internal.Factory {
    public final UsherConfigAccessor module;
    public final javax.inject.Provider<Usher.Configuration> configurationProvider;

    public ApplicationProviderFactory(UsherConfigAccessor module, javax.inject.Provider<Usher.Configuration> configurationProvider2) {
        this.module = module;
        this.configurationProvider = configurationProvider2;
    }

    @Override
    public Object get() {
        Application application = module.getApplication(this.configurationProvider.get());
        // A null from the module becomes a NullPointerException carrying this message instead of
        // being injected.
        dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
