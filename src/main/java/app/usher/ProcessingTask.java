/*
 * Removes a certificate by handing pendingValue to the delegate as its certificate name and
 * returning the delegate's completable; pendingValue must be set before buildCompletable, which
 * copies it at that moment.
 */
package app.usher;

import io.reactivex.Completable;

public class ProcessingTask extends CompletableUseCase {
    public final RemoveCertificateTask delegate;
    public String pendingValue;

    public ProcessingTask(TaskExecutor taskExecutor,
            SchedulerHolder schedulerHolder,
            RemoveCertificateTask delegate) {
        super(taskExecutor, schedulerHolder);
        this.delegate = delegate;
    }

    @Override
    public Completable buildCompletable() {
        RemoveCertificateTask delegate = this.delegate;
        delegate.certificateName = pendingValue;
        return delegate.buildCompletable();
    }
}
