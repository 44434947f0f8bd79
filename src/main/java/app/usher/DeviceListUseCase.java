/*
 * Turns each signal from the source into a freshly loaded, sorted device list, with the loading
 * done on the given executor.
 */
package app.usher;

import java.util.List;

public class DeviceListUseCase extends ErrorHandlingUseCase<List<DefaultSettings>> {
    public final TaskExecutor executor;
    public final io.reactivex.Observable<DefaultInstanceHolder> source;

    public SortedItemLoader itemLoader;

    public DeviceListUseCase(TaskExecutor executor, SchedulerHolder executionThread,
                             io.reactivex.Observable<DefaultInstanceHolder> source,
                             SortedItemLoader itemLoader) {
        super(executor, executionThread);
        this.executor = executor;
        this.source = source;
        this.itemLoader = itemLoader;
    }

    @Override
    public io.reactivex.Observable<List<DefaultSettings>> buildSource() {
        // startWith emits one value before the source does, so a list loads on subscription; map
        // ignores the value emitted, and distinctUntilChanged drops a list equal to the previous
        // one.
        return source.startWith(DefaultInstanceHolder.INSTANCE)
                .observeOn(io.reactivex.schedulers.Schedulers.from(executor))
                .map(instance -> itemLoader.loadSortedItems())
                .distinctUntilChanged();
    }
}
