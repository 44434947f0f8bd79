/*
 * Builds a new ItemsRepositoryAdapter around the KeyCacheStore from its provider each time dagger
 * calls get.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory6 implements Factory<ItemsRepositoryAdapter> {

  public final Provider<KeyCacheStore> serviceProvider;

  public ServiceFactory6(Provider<KeyCacheStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ItemsRepositoryAdapter get() {
    return new ItemsRepositoryAdapter(serviceProvider.get());
  }
}
