/*
 * Dagger factory for a Context: each get call takes the Application from applicationProvider and
 * passes it to contextModule.getAppContext.
 */
package app.usher;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Factory<Context> {
    public final UsherConfigAccessor contextModule;
    public final Provider<Application> applicationProvider;

    public ApplicationContextProvider(final UsherConfigAccessor contextModule, final Provider<Application> applicationProvider) {
        this.contextModule = contextModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        Context context = contextModule.getAppContext(applicationProvider.get());
        // A null Context is rejected here with a NullPointerException carrying this message; it is
        // never returned.
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
