/*
 * Dagger factory for RepositoryData. get() draws one value from each of its eight providers and
 * hands them in order to the module's createPresenter. A null presenter throws
 * NullPointerException with the given message instead of being returned.
 */
package app.usher;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryDataFactory implements Factory {
  public final PresenterModule module;

  public final Provider<Boolean> enabledProvider;

  public final Provider<Integer> limitProvider;

  public final Provider<TaskExecutor> configProvider;

  public final Provider<Context> contextProvider;

  public final Provider<String> keyProvider;

  public final Provider<LocationConfigProvider> storeProvider;

  public final Provider<Callback3> settingsProvider;

  public final Provider<Marker2> clockProvider;

  @Override
  public Object get() {
    // Every provider is read again on each get() and no presenter is cached here, so what each
    // call returns depends on the module and on those providers' scoping.
    RepositoryData presenter = module.createPresenter(enabledProvider.get(),
        limitProvider.get(), configProvider.get(),
        contextProvider.get(), keyProvider.get(),
        storeProvider.get(),
        settingsProvider.get(),
        clockProvider.get());
    dagger.internal.Preconditions.checkNotNull(presenter,
      "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  /**
   * Stores the module and providers as given; none of them is read until get() runs.
   */
  public RepositoryDataFactory(PresenterModule module, Provider<Boolean> enabledProvider,
                               Provider<Integer> limitProvider, Provider<TaskExecutor> configProvider,
                               Provider<Context> contextProvider, Provider<String> keyProvider,
                               Provider<LocationConfigProvider> storeProvider,
                               Provider<Callback3> settingsProvider,
                               Provider<Marker2> clockProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.limitProvider = limitProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }
}
