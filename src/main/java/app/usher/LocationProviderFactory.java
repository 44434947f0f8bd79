package app.usher;

import android.content.Context;

public final class LocationProviderFactory implements g.b.b {
	public final LocationTrackerFactory module;
	public final j.a.a<Context> contextProvider;
	public final j.a.a<LocationConfigProvider> configProvider;

	public LocationProviderFactory(
			LocationTrackerFactory module, j.a.a<Context> contextProvider, j.a.a<LocationConfigProvider> configProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	@Override
	public Object get() {
		// Each get() builds a new provider from the current context and config.
		LocationProvider provider = module.createTracker(contextProvider.get(), configProvider.get());
		f.h.b.a.d.e0.a(provider, "Cannot return null from a non-@Nullable @Provides method");
		return provider;
	}

	
}
