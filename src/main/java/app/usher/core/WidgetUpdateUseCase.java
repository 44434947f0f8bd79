package app.usher.core;

import app.usher.CompletableUseCase;
import app.usher.RequestConfig;
import app.usher.SchedulerHolder;
import app.usher.StoredConfigSource;
import app.usher.TaskExecutor;

/**
 * Keeps the request of a single-key widget, as JSON under the widget's id, where the widget reads
 * it back ({@link app.usher.StoredValueLoader}). index and request must be set before it runs.
 */
public class WidgetUpdateUseCase extends CompletableUseCase {
    public final CacheLayer store;
    public int index;
    public RequestConfig request;

    public WidgetUpdateUseCase(TaskExecutor executor, SchedulerHolder scheduler, CacheLayer store) {
        super(executor, scheduler);
        this.store = store;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        return io.reactivex.Completable.fromAction(() -> {
            StoredConfigSource source = (StoredConfigSource) store;
            source.storage.put(source.keyFor(index), source.gson.toJson(request, RequestConfig.class));
        });
    }
}
