/*
 * Runs a RetryLoader's load on a TaskExecutor. submitUpdate wraps the attempt number and retry
 * flag in an UpdateTask. On the executor's thread, that task writes both values into the shared
 * loader and waits until the loader's observable yields.
 */
package app.usher;

public class ModelUpdater {

    public final TaskExecutor executor;
    public final RetryLoader state;

    public ModelUpdater(TaskExecutor executor, RetryLoader state) {
        this.executor = executor;
        this.state = state;
    }

    public void submitUpdate(int atttempt, boolean forceRetry) {
        UpdateTask updateTask = new UpdateTask(state, atttempt, forceRetry);

        executor.execute(updateTask);
    }

    public class UpdateTask implements Runnable {

        @Override
        public void run() {
            model.forceRetry = forceRetry;
            model.attemptCount = atttempt;
            // blockingGet holds this worker thread until the result or the error arrives.
            model.createObservable().blockingGet();
        }

        public UpdateTask(RetryLoader model, int atttempt, boolean forceRetry) {
            this.model = model;
            this.atttempt = atttempt;
            this.forceRetry = forceRetry;
        }

        public final RetryLoader model;
        public final int atttempt;
        public final boolean forceRetry;
    }
}
