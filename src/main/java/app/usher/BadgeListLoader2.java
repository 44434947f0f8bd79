/*
 * Emits badge lists observed through the sync task's inner source; hasItems filters out empty
 * lists, so an empty list completes the Maybe with no value.
 */
package app.usher;

import java.util.List;

public class BadgeListLoader2 extends ErrorHandlingTask<List<LabelSource>> {
    public BadgeListSource source;

    public BadgeListLoader2(TaskExecutor executor, SchedulerHolder scheduler, BadgeListSource source) {
        super(executor, scheduler);
        this.source = source;
    }

    @Override
    public io.reactivex.Maybe<List<LabelSource>> buildSource() {
        // The source must be a BadgeSyncTask, or this cast throws ClassCastException.
        return ((BadgeSyncTask) source).source.observeBadges().filter(this::hasItems);
    }

    public final boolean hasItems(List<LabelSource> sources) {
        return sources.size() > 0;
    }
}
