package app.usher;

import java.lang.reflect.Type;

public class StoredValueLoader extends RetryableObservable<RequestConfig> {
    public Marker3 source;
    /**
     * Selects the storage key, so set it before subscribing.
     */
    public int index;

    @Override
    public io.reactivex.Single<RequestConfig> createObservable() {
        // the index as it is now: a later load may set it before this one's subscriber reads it
        int index = this.index;
        return io.reactivex.Single.fromCallable(() -> loadValue(index));
    }

    /**
     * Returns null when nothing is stored for index, and otherwise parses the stored JSON as a
     * RequestConfig. source must be a StoredConfigSource.
     */
    public final RequestConfig loadValue(int index) {
        StoredConfigSource configSource = (StoredConfigSource) this.source;
        String json = configSource.storage.get(configSource.keyFor(index));
        RequestConfig config;
        if (json != null) {
            Object value = configSource.gson.fromJson(json, (Type) RequestConfig.class);
            config = com.google.gson.internal.Primitives.wrap(RequestConfig.class).cast(value);
        } else {
            config = null;
        }
        return config;
    }

    public StoredValueLoader(final TaskExecutor executor, final ConfigMarker5 config, final Marker3 source) {
        super(executor, config);
        this.source = source;
    }

    /**
     * Runs the load for this observer, under the name the widget presenter calls it by.
     */
    public <S extends io.reactivex.SingleObserver<RequestConfig> & io.reactivex.disposables.Disposable> void load(S observer) {
        execute(observer);
    }
}
