/*
 * Dagger factory that builds a new ResponseCache on each get call from the current value of each
 * of its three providers, passed in constructor order: session, key and client.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory3 implements Factory {
  public final Provider<AccessRecordValidator> sessionProvider;

  public final Provider<ServerTokenRepository> keyProvider;

  public final Provider<TaskExecutor> clientProvider;

  public ServiceFactory3(Provider<AccessRecordValidator> sessionProvider, Provider<ServerTokenRepository> keyProvider,
      Provider<TaskExecutor> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.keyProvider = keyProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return new ResponseCache(sessionProvider.get(), keyProvider.get(), clientProvider.get());
  }
}
