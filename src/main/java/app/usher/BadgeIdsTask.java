package app.usher;

import java.util.List;

public class BadgeIdsTask extends BaseLoader<List<Integer>> {
    public BeaconMapper helper;
    /**
     * ids must be set before createObservable runs, because it is read when the stream is built.
     */
    public List<Integer> ids;

    public BadgeIdsTask(TaskExecutor executor, SchedulerHolder scheduler, BeaconMapper helper) {
        super(executor, scheduler);
        this.helper = helper;
    }

    /**
     * Looks up the badges the helper returns for one id.
     */
    public final List<DefaultSettings> fetchBadgesFor(Integer num) {
        return this.helper.fetchBadgesFor(num);
    }

    @Override
    public i.c.y<List<Integer>> createObservable() {
        return i.c.r_2.f(this.ids).a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).f(this::fetchBadgesFor)
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a).f(NameExtractor.INSTANCE).e().o();
    }
}
