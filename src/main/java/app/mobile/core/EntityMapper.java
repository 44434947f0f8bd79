package app.mobile.core;

import app.usher.ListPageLoader;
import app.usher.PageLoader;
import app.usher.SchedulerHolder;
import app.usher.SortedItemLoader;
import app.usher.TaskExecutor;

/**
 * Loads the badges of the current server, as the badge picker names the loader.
 */
public class EntityMapper extends ListPageLoader {
    public EntityMapper(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PageLoader request, SortedItemLoader dataSource) {
        super(threadExecutor, postExecutionThread, request, dataSource);
    }
}
