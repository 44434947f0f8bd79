/*
 * Dagger factory that builds a new EntrySyncManager on each get, resolving both the login and
 * storage providers at that moment and passing the results in.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory2 implements Factory {
  public final Provider<AccessRecordValidator> loginProvider;

  public final Provider<AppMarker> storageProvider;

  public SessionStoreFactory2(Provider<AccessRecordValidator> loginProvider, Provider<AppMarker> storageProvider) {
    this.loginProvider = loginProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    return new EntrySyncManager(
        this.loginProvider.get(),
        this.storageProvider.get());
  }
}
