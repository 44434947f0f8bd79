package app.badge.management;

import app.usher.BadgeListCache;
import app.usher.BadgeListProvider;
import app.usher.BadgeOrderUpdater;
import app.usher.BadgeRepository;
import app.usher.SchedulerHolder;
import app.usher.ServerTokenRepository;
import app.usher.SettingsReader;
import app.usher.TaskExecutor;

/**
 * The badge management screen's order saver: it keeps the dragged badge order in the badge list
 * cache the list provider reads, for the server the settings reader's token store names.
 */
public class LoadBadgesUseCase extends BadgeOrderUpdater {

    public LoadBadgesUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, BadgeRepository badgeRepository,
                             BadgeListProvider listProvider, SettingsReader settingsReader) {
        super(taskExecutor, schedulerHolder, (ServerTokenRepository) settingsReader.settings,
                (BadgeListCache) listProvider.cacheStore);
    }
}
