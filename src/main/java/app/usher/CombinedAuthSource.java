package app.usher;

import java.util.concurrent.Executor;

public class CombinedAuthSource
    extends
    ErrorHandlingUseCase<Pair2<DeviceRecord, BaseConfigHolder>> {

    public ModelMapper resolver;
    public Executor executor;
    public final i.c.r_2<DefaultInstanceHolder> updates;
    public FetchPagedUseCase session;
    public int badgeId;
    public DataStreamLoader loader;

    public CombinedAuthSource(TaskExecutor taskExecutors, SchedulerHolder schedulerHolder,
        i.c.r_2<DefaultInstanceHolder> updates,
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

    @Override public i.c.r_2<Pair2<DeviceRecord, BaseConfigHolder>> buildSource() {
        // The loader must be bound to the badge id before its source is built.
        loader.forContent(badgeId);
        return i.c.r_2.a(
            loader.buildSource(),
            updates.a(i.c.l0.b.a(executor))
                .a((i.c.h0.h_2<DefaultInstanceHolder, i.c.u>)
                    l -> {
                        // The session is shared, so it is rebound before every fetch. It receives
                        // badgeId through setPageSize on each update.
                        session.setPageSize(badgeId);
                        return session.createObservable().d();
                    }))
            .f(this::toResult);
    }

    /**
     * Every record, whether from the loader or from an update, is paired with settings mapped from
     * its badge entity.
     */
    public final Pair2<DeviceRecord, BaseConfigHolder> toResult(DeviceRecord record) {
        // Throws ClassCastException unless the record is a BadgeModel2.
        BaseConfigHolder settings = resolver.map(((BadgeModel2) record).badgeEntity);
        return new Pair2<>(record, settings);
    }
}
