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
  public i.c.b buildCompletable() {
    return runner.buildCompletable().a(i.c.r_2.a(ids).b((i.c.h0.h_2<Integer, i.c.d_2>) this::loadBatch));
  }

  public final i.c.d_2 loadBatch(int i) {
    SaveSettingUseCase loader = batchLoader;
    loader.withValue(i, null);
    return loader.buildCompletable();
  }
}
