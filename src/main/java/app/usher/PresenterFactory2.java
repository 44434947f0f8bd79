/*
 * Creates a new RoomDataSource on every get from the ChoicePicker and the EntrySyncManager that
 * its two providers supply, passed in that order.
 */
package app.usher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<RoomDataSource> {

  public final Provider<ChoicePicker> presenterProvider;

  public final Provider<EntrySyncManager> helperProvider;

  public PresenterFactory2(
      Provider<ChoicePicker> presenterProvider, Provider<EntrySyncManager> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public RoomDataSource get() {
    // No null check is needed here because a constructor call never yields null.
    return new RoomDataSource(
        presenterProvider.get(), helperProvider.get());
  }
}
