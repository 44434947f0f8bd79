package app.usher.core;

import java.util.List;

import app.usher.BatchLoadUseCase;
import app.usher.Pair2;
import app.usher.RequestConfig;
import app.usher.SchedulerHolder;
import app.usher.StoredValueLoader;
import app.usher.TaskExecutor;

/**
 * Loads the stored request of each single-key widget: {@link BatchLoadUseCase} under the name the
 * widget's provider runs it by, with the widget ids it reads.
 */
public class LoadWidgetsUseCase extends BatchLoadUseCase {
    public int[] widgetIds;

    public LoadWidgetsUseCase(TaskExecutor executor, SchedulerHolder scheduler, StoredValueLoader loader) {
        super(executor, scheduler, loader);
    }

    @Override
    public io.reactivex.Single<List<Pair2<Integer, RequestConfig>>> createObservable() {
        ids = widgetIds;
        return super.createObservable();
    }
}
