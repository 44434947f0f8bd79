package app.usher;

import java.util.List;

public class DeviceListUseCase extends ErrorHandlingUseCase<List<DefaultSettings>> {
    public final TaskExecutor executor;
    public final i.c.r_2<DefaultInstanceHolder> source;

    public SortedItemLoader itemLoader;

    public DeviceListUseCase(TaskExecutor executor, ExecutionThread executionThread,
                             i.c.r_2<DefaultInstanceHolder> source,
                             SortedItemLoader itemLoader) {
        super(executor, executionThread);
        this.executor = executor;
        this.source = source;
        this.itemLoader = itemLoader;
    }

    @Override
    public i.c.r_2<List<DefaultSettings>> buildSource() {
        return source.e(DefaultInstanceHolder.INSTANCE)
                .a(i.c.l0.b.a(executor))
                .f(instance -> itemLoader.loadSortedItems())
                .f();
    }
}
