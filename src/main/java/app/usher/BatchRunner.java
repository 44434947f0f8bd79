/*
 * Completable use case that first runs the timer-source completable, then runs the save-setting
 * loader once for each id in ids.
 */
package app.usher;

import java.util.List;

public class BatchRunner extends CompletableUseCase {
  public List<Integer> ids;
  public IntervalTimerSource runner;
  public SaveSettingUseCase batchLoader;

  public BatchRunner(TaskExecutor scheduler, ConfigMarker5 config, SaveSettingUseCase loader, IntervalTimerSource timerSource) {
    super(scheduler, config);
    runner = timerSource;
    batchLoader = loader;
  }

  @Override
  public io.reactivex.Completable buildCompletable() {
    // Ids are processed only after the runner completes, and flatMapCompletable subscribes to each
    // id's completable without waiting for the previous one. ids must be assigned before building.
    return runner.buildCompletable().andThen(io.reactivex.Observable.fromIterable(ids).flatMapCompletable(this::loadBatch));
  }

  public final io.reactivex.CompletableSource loadBatch(int i) {
    SaveSettingUseCase loader = batchLoader;
    // The single loader instance is reused, so each id overwrites the previous value before its
    // completable is built.
    loader.withValue(i, null);
    return loader.buildCompletable();
  }
}
