package app.usher;

public final class SettingsInteractorFactory implements g.b.b {
	public final j.a.a<f.h.e.k_2> settingsProvider;
	public final j.a.a<UsherEventMarker> storageProvider;

	public SettingsInteractorFactory(
			j.a.a<f.h.e.k_2> settingsProvider, j.a.a<UsherEventMarker> storageProvider) {
		this.settingsProvider = settingsProvider;
		this.storageProvider = storageProvider;
	}

	@Override
	public Object get() {
		// Builds a new ConfigHolder2 on every get(), reading both providers at that moment.
		return new ConfigHolder2(settingsProvider.get(), storageProvider.get());
	}

	
}
