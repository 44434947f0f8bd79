/*
 * Picks the screen to show after the splash, waits a stored delay and, when the app version has
 * changed, clears cached data. The current server token decides between the Usher and welcome
 * screens, and the tutorial wins when no version is archived. The delay shrinks by 100 ms each
 * launch down to 400 ms.
 */
package app.usher;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashUseCase extends BaseLoader<SplashUseCase.Destination> {
    public final String serverKey;
    public final DataSource serverRepo;
    public final TaggedMarker settingsStore;
    public final ScanDeps cleanupRunner;
    public EventConfig currentServer;

    public enum Destination {
        REQUEST_SHOW_TUTORIAL,
        REQUEST_USHER_UI,
        REQUEST_WELCOME_UI;
    }

    public SplashUseCase(TaskExecutor executor, SchedulerHolder provider, DataSource tokenStore, String serverKey, TaggedMarker settingsStore, ScanDeps cleanupRunner) {
        super(executor, provider);
        this.serverKey = serverKey;
        this.serverRepo = tokenStore;
        this.settingsStore = settingsStore;
        this.cleanupRunner = cleanupRunner;
    }

    @Override
    public io.reactivex.Single<Destination> createObservable() {
        // The destination is chosen before the archived version is rewritten, so the first-run
        // check still sees the old value.
        return io.reactivex.Single.fromCallable(this::loadServer).map(this::resolveDestination).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Destination, io.reactivex.Single>) this::withSplashDelay).doOnSuccess(destination -> {
            EventConfig archivedAppVersion = ((PreferenceSettings) this.settingsStore).getArchivedAppVersion();
            // Runs on a missing archive or when versionName differs; for the same version the
            // caches are kept.
            if (archivedAppVersion == null || !((AppVersion) this.currentServer).versionName.equals(((AppVersion) archivedAppVersion).versionName)) {
                // Drop the cached data of every badge on every known server
                ScanDeps cleanupRunner = this.cleanupRunner;
                for (ServerConfig2 server : (List<ServerConfig2>) (List) ((ServerTokenRepository) cleanupRunner.session).loadTokens()) {
                    String serverUrl = server.serverUrl;
                    for (BadgeIdOrgIdEntity badge : (List<BadgeIdOrgIdEntity>) (List) ((BadgeListCache) cleanupRunner.clock).loadBadges(serverUrl)) {
                        int badgeId = badge.badgeId;
                        // Each badge is cleared from four stores, keyed by badge id and server
                        // URL.
                        cleanupRunner.network.remove(serverUrl, badgeId);
                        cleanupRunner.cache.removeKeyFromCache(badgeId, serverUrl);
                        ((EntrySyncManager) cleanupRunner.scanner).removeByKey(badgeId, serverUrl);
                        cleanupRunner.serverRepo.deleteEvent(badgeId, serverUrl);
                    }
                }
                PreferenceSettings settings = (PreferenceSettings) this.settingsStore;
                // Saves the current version as the archive, so the cleanup runs once per new
                // version.
                String serialized = ((AppPreferences) settings).gson.toJson(this.currentServer);
                ((AppPreferences) settings).secureStore.setValue("key_archived_app_version_entity", serialized);
            }
        });
    }

    public final Selection loadServer() {
        return ((ServerTokenRepository) this.serverRepo).getCurrentToken();
    }

    public final Destination resolveDestination(Selection appVersion) {
        // On the first run the tutorial is shown no matter which server is selected.
        boolean isUsherServer = appVersion.matches(this.serverKey);
        EventConfig currentServer = ((PreferenceSettings) this.settingsStore).getArchivedAppVersion();
        boolean firstRun = currentServer == null || TextUtils.isEmpty(((AppVersion) currentServer).versionName);
        if (firstRun) {
            return Destination.REQUEST_SHOW_TUTORIAL;
        } else {
            return isUsherServer ? Destination.REQUEST_USHER_UI : Destination.REQUEST_WELCOME_UI;
        }
    }

    public final io.reactivex.Single<Destination> withSplashDelay(Destination destination) {
        // A value that is not a number makes Long.valueOf throw, and the Single ends with an
        // error.
        String delayStr = ((AppPreferences) this.settingsStore).secureStore.getValue("key_splash_delay");
        long initialDelay = delayStr == null ? 0L : Long.valueOf(delayStr);
        if (initialDelay == 0L) {
            // A missing or zero value means 1400 ms.
            initialDelay = 1400L;
        }
        long splashDelay = initialDelay;

        return io.reactivex.Single.timer(initialDelay, TimeUnit.MILLISECONDS).doOnSuccess(holder -> {
            // Example: a stored 1400 waits 1400 and stores 1300; a stored 450 stores 400. Once the
            // value reaches 400 it is no longer written.
            if (splashDelay != 400L) {
                long currentDelay = Math.max(400L, splashDelay - 100L);
                ((AppPreferences) this.settingsStore).secureStore.setValue("key_splash_delay", String.valueOf(currentDelay));
            }

        }).flatMap(new SplashResultMapper(destination));
    }
}
