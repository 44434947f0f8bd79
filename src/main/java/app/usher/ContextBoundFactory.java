/*
 * Dagger factory that builds a new DeviceCapabilities from the provided Context on every get call,
 * with nothing cached.
 */
package app.usher;

import android.content.Context;

public final class ContextBoundFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public ContextBoundFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new DeviceCapabilities(contextProvider.get());
  }
}
