/*
 * Dagger factory that builds a LocationProvider by passing a Context and a LocationConfigProvider
 * to the module's createTracker on every get call.
 */
package app.usher;

import android.content.Context;

public final class LocationProviderFactory implements dagger.internal.Factory {
	public final LocationTrackerFactory module;
	public final javax.inject.Provider<Context> contextProvider;
	public final javax.inject.Provider<LocationConfigProvider> configProvider;

	public LocationProviderFactory(
			LocationTrackerFactory module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationConfigProvider> configProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	@Override
	public Object get() {
		LocationProvider provider = module.createTracker(contextProvider.get(), configProvider.get());
		// A null from createTracker raises NullPointerException with this message instead of
		// reaching the injection site.
		dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
		return provider;
	}

	
}
