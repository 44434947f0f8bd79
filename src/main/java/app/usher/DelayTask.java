/*
 * Use case whose Completable completes after a fixed delay. The delay is 1500 ms unless
 * setDelayMillis chose another value between 50 and 30000 ms inclusive.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class DelayTask extends CompletableUseCase {
    public int delayMillis = 1500;

    public DelayTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder) {
        super(taskExecutor, schedulerHolder);
    }

    public DelayTask setDelayMillis(int delayMillis) {
        boolean outOfRange = false;
        // Bounds are inclusive: 50 and 30000 pass, while 49 or 30001 throw and leave delayMillis
        // unchanged.
        if (delayMillis < 50 || delayMillis > 30000) {
            outOfRange = true;
        }
        if (outOfRange) {
            throw new RuntimeException("Illegal Params.");
        }
        this.delayMillis = delayMillis;
        return this;
    }

    @Override
    public io.reactivex.Completable buildCompletable() {
        return io.reactivex.Single.timer((long) this.delayMillis, TimeUnit.MILLISECONDS).ignoreElement();
    }
}
