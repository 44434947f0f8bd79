/*
 * Dagger factory that builds a new ServerTokenRepository from three injected providers on each
 * get() call, so every call returns a fresh instance.
 */
package app.usher;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeServiceFactory implements Factory {

	public final Provider<UserDataStore> config;
	public final Provider<String> string;
	public final Provider<Gson> gson;

	@Override
	public Object get() {
		// Providers are asked in constructor-argument order: config, then string, then gson.
		return new ServerTokenRepository(config.get(), string.get(), gson.get());
	}

	public BadgeServiceFactory(final Provider<UserDataStore> config, final Provider<String> string, final Provider<Gson> gson) {
		this.config = config;
		this.string = string;
		this.gson = gson;
	}
}
