package app.usher;

import java.util.concurrent.TimeUnit;

/**
 * 延时指定毫秒数后完成的定时器用例类
 */
public class IntervalTimerSource extends CompletableUseCase {

    /**
     * Default is 1500 ms. The setter accepts 50 to 30000 inclusive.
     */
    public int intervalMillis = 1500;

    public IntervalTimerSource setIntervalMillis(int intervalMillis) {
        // An out-of-range value throws and leaves the current interval unchanged.
        if (intervalMillis < 50 || intervalMillis > 30000)
            throw new RuntimeException("Illegal Params.");
        this.intervalMillis = intervalMillis;
        return this;
    }

    /** 定时器任务执行器的构造方法 */

    public IntervalTimerSource(TaskExecutor threadExecutor, SchedulerHolder postExecutionScheduler) {
        super(threadExecutor, postExecutionScheduler);
    }

    /** 延时intervalMillis毫秒后完成 */

    @Override
    public io.reactivex.Completable buildCompletable() {
        // intervalMillis is read here, at build time, so set it before building.
        return io.reactivex.Single.timer((long) intervalMillis, TimeUnit.MILLISECONDS).ignoreElement();
    }

    /**
     * Starts the timer under the name the widget presenters call it by.
     */
    public <S extends io.reactivex.CompletableObserver & io.reactivex.disposables.Disposable> void subscribe(S observer) {
        execute(observer);
    }

    /**
     * Starts the timer under the name the single-key widget's presenter calls it by.
     */
    public <S extends io.reactivex.CompletableObserver & io.reactivex.disposables.Disposable> void dispatch(S observer) {
        execute(observer);
    }
}
