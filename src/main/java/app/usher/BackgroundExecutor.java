/*
 * Runs submitted Runnables on a thread pool built once in the constructor, and turns throwables
 * into ErrorCodeException by handing them to the ErrorMapper given at construction.
 */
package app.usher;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.usher.core.StateHolder;

public class BackgroundExecutor implements ThreadExecutor, StateHolder {
    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;
    public ThreadPoolExecutor executor;
    public final ErrorMapper errorHandler;

    public BackgroundExecutor(ErrorMapper errorHandler) {
        this.errorHandler = errorHandler;
        // The work queue below has no bound, so ThreadPoolExecutor queues tasks once six core
        // threads exist instead of starting more threads. The ten-second keep-alive only affects
        // threads above the core size.
        int corePoolSize = 6;
        int maximumPoolSize = 10;
        long keepAliveTime = 10;
        TimeUnit unit = TIMEOUT_UNIT;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        ThreadFactory factory = new NamedThreadFactory();
        this.executor = new java.util.concurrent.ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, factory);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Names threads android_0, android_1 and so on, since counter goes up by one for each
            // thread the pool asks for.
            return new Thread(runnable, "android_" + counter++);
        }
    }

    @Override
    public ErrorCodeException mapError(Throwable throwable) {
        return this.errorHandler.mapError(throwable);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
