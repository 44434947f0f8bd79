package app.usher.core;

import app.usher.DeviceSyncTask2;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * Keeps the request of a single-key widget, as JSON under the widget's id, where the widget reads
 * it back ({@link app.usher.StoredValueLoader}): {@link DeviceSyncTask2} does it. index and request
 * must be set before it runs.
 */
public class WidgetUpdateUseCase extends DeviceSyncTask2 {
    public WidgetUpdateUseCase(TaskExecutor executor, SchedulerHolder scheduler, CacheLayer store) {
        super(executor, scheduler, store);
    }
}
