package app.usher.di;

import app.usher.ErrorMapper;
import app.usher.NetworkErrorMapper;

import dagger.internal.Factory;

/**
 * Provides the error mapper that the worker executor hands its failures to.
 */
public enum TokenProviderFactory implements Factory<ErrorMapper> {
	INSTANCE;

	@Override
	public ErrorMapper get() {
		return new NetworkErrorMapper();
	}
}
