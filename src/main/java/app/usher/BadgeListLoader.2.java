package app.usher;

import java.util.List;

/**
 * hasItems is the predicate applied to each badge list, so an empty list fails it.
 */
public class BadgeListLoader extends ErrorHandlingTask<List<LabelSource>> {
    public BadgeListSource source;

    public BadgeListLoader(TaskExecutor executor, SchedulerHolder scheduler, BadgeListSource source) {
        super(executor, scheduler);
        this.source = source;
    }

    @Override
    public i.c.l_2<List<LabelSource>> createObservable() {
        // source must be a BadgeSyncTask, or this cast throws ClassCastException.
        return ((BadgeSyncTask) source).source.b().a((i.c.h0.j_2<List<LabelSource>>) this::hasItems);
    }

    public final boolean hasItems(List<LabelSource> sources) {
        return sources.size() > 0;
    }
}
