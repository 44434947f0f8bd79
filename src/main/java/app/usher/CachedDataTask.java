/*
 * Reloads ExpiringSettings from sessionManager whenever a location emission, a badge list update
 * or a changed token-derived value arrives, waiting one second after each trigger. Results equal
 * to the previous one are dropped, and saveState persists the rest to the config store. The fields
 * are cast to LocationStream, BadgeListCache, ServerTokenRepository and ConfigStoreImpl, so they
 * must be those types.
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
  public io.reactivex.Observable<ExpiringSettings> buildSource() {
    // The token subject is mapped and deduplicated before merging, so repeated mapped values
    // trigger nothing; any error ends the stream after emitting default settings.
    return io.reactivex.Observable.merge(
        ((LocationStream) this.api).subject.map(o -> Unit.INSTANCE),
        ((BadgeListCache) this.client).updates.map(o -> Unit.INSTANCE),
        ((ServerTokenRepository) this.repository).tokenSubject.map(ServerUrlFunction.INSTANCE).distinctUntilChanged().map(UnitFunction.INSTANCE)
    )
        .delay(1L, TimeUnit.SECONDS)
        .flatMapSingle(o -> this.sessionManager.createObservable()
        )
        .distinctUntilChanged()
        .doOnNext((io.reactivex.functions.Consumer<ExpiringSettings>) this::saveState)
        .onErrorReturnItem(ExpiringSettings.builder().build());
  }

  public final void saveState(ExpiringSettings savableSettings) {
    ExpiringSettings currentlyLoggedInSettings = ((ConfigStoreImpl) this.store).loadSettings();
    if (!savableSettings.equals(currentlyLoggedInSettings)) {
      ((ConfigStoreImpl) this.store).saveSettings(savableSettings);
    }
  }
}
