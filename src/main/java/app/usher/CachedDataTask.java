/*
 * Builds a reactive source that starts from three change signals: cookie changes on the push
 * callback, beacon changes on the beacon client, and the data source's byte subject. It is wired
 * with a one-second interval, sessionManager.load() and saveState. A default-built
 * ExpiringSettings is also passed in. saveState writes settings to the config store only when they
 * differ from what the store already holds.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class CachedDataTask extends ErrorHandlingUseCase<ExpiringSettings> {
  public final DataSource repository;
  public final BeaconClient client;
  public final ConfigStore store;
  public final PushCallback api;
  public final KeyListLoader sessionManager;

  public CachedDataTask(TaskExecutor threadExecutor, SchedulerHolder postExecution, ConfigStore store, DataSource repository, PushCallback api, BeaconClient client, KeyListLoader sessionManager) {
    super(threadExecutor, postExecution);
    this.store = store;
    this.repository = repository;
    this.api = api;
    this.client = client;
    this.sessionManager = sessionManager;
  }

  @Override
  public i.c.r_2<ExpiringSettings> buildSource() {
    // api, client, repository and store are cast to their Impl classes here and in saveState, so
    // the task needs those implementations.
    return i.c.r_2.a(
        ((PushCallbackImpl) this.api).cookiesChangedEvent.f(o -> Unit.INSTANCE),
        ((BeaconClientImpl) this.client).beaconsChanged.f(o -> Unit.INSTANCE),
        ((DataSourceImpl) this.repository).byteSubject.f(ServerUrlFunction.INSTANCE).f().f(UnitMapper.INSTANCE)
    )
        .b(1L, TimeUnit.SECONDS)
        .d(o -> this.sessionManager.load()
        )
        .f()
        .a((i.c.h0.f_2<ExpiringSettings>) this::saveState)
        .d(ExpiringSettings.builder().build());
  }

  public final void saveState(ExpiringSettings savableSettings) {
    ExpiringSettings currentlyLoggedInSettings = ((ConfigStoreImpl) this.store).loadSettings();
    // Comparing first skips the write when the loaded settings already equal the incoming ones.
    if (!savableSettings.equals(currentlyLoggedInSettings)) {
      ((ConfigStoreImpl) this.store).saveSettings(savableSettings);
    }
  }
}
