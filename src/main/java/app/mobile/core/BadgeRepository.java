/*
 * Forwards all ten dependencies, in order, to UsherDataLoader's constructor and adds nothing else,
 * so it behaves exactly as that loader.
 */
package app.mobile.core;

import app.usher.Callback4;
import app.usher.DeepLinkParser;
import app.usher.Marker4;
import app.usher.SchedulerHolder;
import app.usher.ServerUrlResolver;
import app.usher.ServiceMarker;
import app.usher.SettingsListener;
import app.usher.TaggedMarker;
import app.usher.TaskExecutor;
import app.usher.UsherDataLoader;

/**
 * Resolves a scanned code on the server, as the badge picker names the loader.
 */
public class BadgeRepository extends UsherDataLoader {
    /**
     * DaggerBadgePickerComponent.badgeRepository() passes these arguments by position in this
     * order, so reordering either side changes which dependency fills which slot.
     */
    public BadgeRepository(TaskExecutor taskExecutor, SchedulerHolder schedulers, DeepLinkParser localLoader, ServerUrlResolver usherFetcher, ServiceMarker signer, String key, Marker4 usherCache, TaggedMarker deviceInfo, Callback4 logger, SettingsListener cipher) {
        super(taskExecutor, schedulers, localLoader, usherFetcher, signer, key, usherCache, deviceInfo, logger, cipher);
    }
}
