package app.usher.di;

import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * Holds the worker executor and the result scheduler.
 */
public class ExecutorTask {
    public final TaskExecutor taskExecutor;
    public final SchedulerHolder scheduler;

    public ExecutorTask(TaskExecutor taskExecutor, SchedulerHolder scheduler) {
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
    }
}
