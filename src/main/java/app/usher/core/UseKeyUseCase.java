package app.usher.core;

import app.usher.AccessResultMapper;
import app.usher.ConditionalFetchTask;
import app.usher.ConfigMarker5;
import app.usher.Pair2;
import app.usher.StoredValueLoader;
import app.usher.TaskExecutor;

/**
 * Uses the key stored for a single-key widget: {@link AccessResultMapper} under the name the
 * widget's provider runs it by, with the widget id it reads the stored request by.
 */
public class UseKeyUseCase extends AccessResultMapper {
    public int widgetId;

    public UseKeyUseCase(TaskExecutor executor, ConfigMarker5 configMarker, ConditionalFetchTask requestUseCase,
                         StoredValueLoader sessionRepo) {
        super(executor, configMarker, requestUseCase, sessionRepo);
    }

    @Override
    public io.reactivex.Single<Pair2<Boolean, String>> createObservable() {
        orgId = widgetId;
        return super.createObservable();
    }
}
