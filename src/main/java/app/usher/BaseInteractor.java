/*
 * Base for use cases that holds the executor, the post-execution scheduler and one Disposable for
 * the running work. Subclasses replace the Disposable, and dispose tears it down.
 */
package app.usher;

import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;

public abstract class BaseInteractor
{
    public Disposable disposable;
    public final TaskExecutor threadExecutor;
    public final SchedulerHolder postExecution;

    /**
     * The post-execution thread as ConfigMarker5 or PostExecutionThread names it.
     */
    public BaseInteractor(TaskExecutor threadExecutor, ConfigMarker5 postExecution)
    {
        this(threadExecutor, (SchedulerHolder) postExecution);
    }

    public BaseInteractor(TaskExecutor threadExecutor, SchedulerHolder postExecution)
    {
        // Starts as an empty Disposable, which reports not disposed until dispose is called, so
        // isDisposed never reads a null field.
        this.disposable = Disposables.empty();
        this.threadExecutor = threadExecutor;
        this.postExecution = postExecution;
    }

    public boolean isDisposed()
    {
        return this.disposable.isDisposed();
    }

    public void dispose()
    {
        if(!this.disposable.isDisposed())
        {
            this.disposable.dispose();
        }
    }
}
