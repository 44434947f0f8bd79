package app.usher.di;

import app.usher.ActionMarker;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * Holds the worker executor, the result scheduler and the profile photo uploader.
 */
public class ActionSource {
    public final TaskExecutor taskExecutor;
    public final SchedulerHolder scheduler;
    public final ActionMarker uploader;

    public ActionSource(TaskExecutor taskExecutor, SchedulerHolder scheduler, ActionMarker uploader) {
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.uploader = uploader;
    }
}
