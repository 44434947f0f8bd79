/*
 * Emits pairs of a badge record and the settings mapped from its badge entity, drawn from two
 * merged streams. The first is the loader's own stream for badgeId. The second runs a fresh paged
 * fetch each time the updates observable emits, observed on the task executor. badgeId must be set
 * before buildSource, because the loader takes it at that point.
 */
package app.usher;

import java.util.concurrent.Executor;

public class CombinedAuthSource
    extends
    ErrorHandlingUseCase<Pair2<DeviceRecord, BaseConfigHolder>> {

    public ModelMapper resolver;
    public Executor executor;
    public final io.reactivex.Observable<DefaultInstanceHolder> updates;
    public FetchPagedUseCase session;
    public int badgeId;
    public DataStreamLoader loader;

    public CombinedAuthSource(TaskExecutor taskExecutors, SchedulerHolder schedulerHolder,
        io.reactivex.Observable<DefaultInstanceHolder> updates,
        FetchPagedUseCase session,
        DataStreamLoader loader,
        ModelMapper resolver) {
        super(taskExecutors, schedulerHolder);
        this.executor = taskExecutors;
        this.updates = updates;
        this.session = session;
        this.loader = loader;
        this.resolver = resolver;
    }

    @Override public io.reactivex.Observable<Pair2<DeviceRecord, BaseConfigHolder>> buildSource() {
        loader.forContent(badgeId);
        return io.reactivex.Observable.merge(
            loader.buildSource(),
            updates.observeOn(io.reactivex.schedulers.Schedulers.from(executor))
                .flatMap((io.reactivex.functions.Function<DefaultInstanceHolder, io.reactivex.ObservableSource<? extends DeviceRecord>>)
                    l -> {
                        // badgeId is read again on each update, so changing it after buildSource
                        // affects later fetches but not the loader stream.
                        session.setPageSize(badgeId);
                        return session.createObservable().toObservable();
                    }))
            .map(this::toResult);
    }

    public final Pair2<DeviceRecord, BaseConfigHolder> toResult(DeviceRecord record) {
        // The record is cast to BadgeModel2, so every record from either stream must be one.
        BaseConfigHolder settings = resolver.map(((BadgeModel2) record).badgeEntity);
        return new Pair2<>(record, settings);
    }
}
