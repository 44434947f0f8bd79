package app.badge.management;

import app.usher.BadgeListUseCase;
import app.usher.ClearBadgeCacheUseCase;
import app.usher.RefreshBadgesUseCase;
import app.usher.SchedulerHolder;
import app.usher.TaskExecutor;
import app.usher.UnbindBadgeUseCase;

/**
 * The badge management screen's badge list: loaded from the local cache, or refreshed from the
 * server, with the unbind, refresh and cache-clear use cases it is composed of.
 */
public class DeleteBadgeUseCase extends BadgeListUseCase {

    public DeleteBadgeUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, SessionStore sessionStore,
                              UnbindBadgeUseCase unbindBadge, RefreshBadgesUseCase refreshBadges,
                              ClearBadgeCacheUseCase clearBadgeCache) {
        super(taskExecutor, schedulerHolder, sessionStore, unbindBadge, refreshBadges, clearBadgeCache);
    }
}
