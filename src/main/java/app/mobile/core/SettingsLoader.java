package app.mobile.core;

import app.usher.PageLoader;
import app.usher.PushCallback;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * The badge page loader, as the badge picker names it.
 */
public class SettingsLoader extends PageLoader {
    public SettingsLoader(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PushCallback pageSource) {
        super(threadExecutor, postExecutionThread, pageSource);
    }
}
