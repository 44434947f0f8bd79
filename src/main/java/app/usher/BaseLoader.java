package app.usher;

/**
 * The single-result use case under the name most of them extend; {@link RetryableObservable} does
 * the work.
 */
public abstract class BaseLoader<T> extends RetryableObservable<T> {

    public BaseLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecution) {
        super(threadExecutor, postExecution);
    }
}
