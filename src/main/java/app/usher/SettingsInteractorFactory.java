/*
 * Dagger factory that creates a new ConfigHolder2 on every get call, taking a Gson and a storage
 * object from its two providers at that moment.
 */
package app.usher;

public final class SettingsInteractorFactory implements dagger.internal.Factory {
	public final javax.inject.Provider<com.google.gson.Gson> settingsProvider;
	public final javax.inject.Provider<UsherEventMarker> storageProvider;

	public SettingsInteractorFactory(
			javax.inject.Provider<com.google.gson.Gson> settingsProvider, javax.inject.Provider<UsherEventMarker> storageProvider) {
		this.settingsProvider = settingsProvider;
		this.storageProvider = storageProvider;
	}

	@Override
	public Object get() {
		return new ConfigHolder2(settingsProvider.get(), storageProvider.get());
	}

	
}
