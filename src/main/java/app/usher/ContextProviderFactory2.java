/*
 * Dagger factory that wraps the injected Android Context in a new AndroidContextProvider.
 */
package app.usher;

import android.content.Context;

public final class ContextProviderFactory2 implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    // Nothing is cached, so every get() builds a separate wrapper.
    return new AndroidContextProvider(contextProvider.get());
  }

  public ContextProviderFactory2(javax.inject.Provider<Context> provider) {
    contextProvider = provider;
  }
}
