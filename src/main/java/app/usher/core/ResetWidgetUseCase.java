package app.usher.core;

import app.usher.ConfigMarker5;
import app.usher.Marker3;
import app.usher.RequestConfig;
import app.usher.StoredValueLoader;
import app.usher.TaskExecutor;

/**
 * Loads the stored request of one single-key widget to draw it again: {@link StoredValueLoader}
 * under the name the widget's provider runs it by, with the widget id it reads.
 */
public class ResetWidgetUseCase extends StoredValueLoader {
    public int widgetId;

    public ResetWidgetUseCase(TaskExecutor executor, ConfigMarker5 config, Marker3 source) {
        super(executor, config, source);
    }

    @Override
    public io.reactivex.Single<RequestConfig> createObservable() {
        index = widgetId;
        return super.createObservable();
    }
}
