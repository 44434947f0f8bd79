package app.usher;

import java.util.List;

/**
 * Hands a failed badge list fetch to the scanned-data report task, which turns it into an error
 * with code 10002.
 */
public final class FetchErrorHandler implements io.reactivex.functions.Function<Throwable, List<DeviceRecord>> {
    public final BadgeSyncTask2 task;

    public FetchErrorHandler(BadgeSyncTask2 task) {
        this.task = task;
    }

    @Override
    public List<DeviceRecord> apply(Throwable e) {
        return task.onFetchError(e);
    }
}
