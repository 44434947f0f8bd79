package app.usher.di;

import app.usher.AccessCallback;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * Holds the worker executor, the result scheduler and the access store it writes through.
 */
public class AccessWriter {
    public final TaskExecutor taskExecutor;
    public final SchedulerHolder scheduler;
    public final AccessCallback repository;

    public AccessWriter(TaskExecutor taskExecutor, SchedulerHolder scheduler, AccessCallback repository) {
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.repository = repository;
    }
}
