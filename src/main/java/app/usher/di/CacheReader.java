/*
 * Bundles the executor, scheduler, three use cases and an AccessWriter into one object the
 * component hands out, so a consumer receives them together instead of six separate injections.
 */
package app.usher.di;

import app.usher.DeviceListUseCase3;
import app.usher.DeviceUsageLoader;
import app.usher.ItemListUseCase;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;

/**
 * Holds the device, usage and access use cases built together by the component.
 */
public class CacheReader {
    public final TaskExecutor taskExecutor;
    public final SchedulerHolder scheduler;
    public final DeviceListUseCase3 deviceSource;
    public final DeviceUsageLoader usageLoader;
    public final ItemListUseCase accessReader;
    /**
     * AccessWriter brings its own executor, scheduler and access store; this class keeps only the
     * reference to it.
     */
    public final AccessWriter accessWriter;

    /**
     * Stores each argument as given, with no null checks.
     */
    public CacheReader(TaskExecutor taskExecutor, SchedulerHolder scheduler, DeviceListUseCase3 deviceSource,
                       DeviceUsageLoader usageLoader, ItemListUseCase accessReader, AccessWriter accessWriter) {
        this.taskExecutor = taskExecutor;
        this.scheduler = scheduler;
        this.deviceSource = deviceSource;
        this.usageLoader = usageLoader;
        this.accessReader = accessReader;
        this.accessWriter = accessWriter;
    }
}
