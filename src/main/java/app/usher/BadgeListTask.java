/*
 * Builds one SettingsBuilder summary for each stored server token. loadAll reads the tokens from
 * the source, loadBadgeStates fetches each server's location metadata, live or cached, and the
 * results are collected into a list. The settings field must be set before createObservable, which
 * reads it once to decide on a pager wait and again for each server to choose a live or cached
 * lookup. A server whose lookup fails still appears, marked inactive with "Unknown" name and
 * version, so one failed lookup does not fail the whole list.
 */
package app.usher;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class BadgeListTask extends RetryableObservable<List<SettingsBuilder>> {
    public Tagged store;
    public Callback cacheRepository;
    public IntervalTimerSource pager;
    public AppMarker source;
    public BadgeListTaskConfig settings;

    public BadgeListTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            IntervalTimerSource pager,
            AppMarker source,
            Tagged store,
            Callback cacheRepository) {
        super(taskExecutor, schedulerHolder);
        this.pager = pager;
        this.source = source;
        this.store = store;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public Single<List<SettingsBuilder>> createObservable() {
        Single single;
        // settings is cast to RefreshParamsImpl here. With autoSwitchTargetServer on, the pager is
        // set to 100 ms and its completable must finish before the servers are loaded.
        if (((RefreshParamsImpl) settings).autoSwitchTargetServer) {
            IntervalTimerSource pager = this.pager;
            pager.setIntervalMillis(100);
            single = pager.buildCompletable().andThen(loadAll());
        } else
            single = loadAll();
        return single;
    }

    public final Single<List<SettingsBuilder>> loadAll() {
        // flatMap merges the results for each server, so the list follows the order in which they
        // complete and need not match the token order.
        return Observable.just(((ServerTokenRepository) source).loadTokens())
                .flatMap((Function) (Function<List, Observable>) Observable::fromIterable)
                .flatMap((Function) (Function<Selection, Observable>) this::loadBadgeStates)
                .toList();
    }

    /**
     * Supplies the flag that loadBadgeStates reads through isEnabled.
     */
    public abstract static class BadgeListTaskConfig {
        public abstract boolean isEnabled();

        /**
         * The same flag under the name the refresh parameters give it.
         */
        public boolean forceRefresh() {
            return isEnabled();
        }
    }

    public final Observable<SettingsBuilder> loadBadgeStates(Selection selection) {
        Single single;
        // isEnabled forces a live fetch; otherwise the cached location is tried first and the live
        // fetch is the fallback.
        if (settings.isEnabled()) {
            single = ((LocationRepositoryImpl) store).fetchLocation(((ServerConfig2) selection).serverUrl);
        } else {
            Single<Pair2<Boolean, SortOrder>> cached = ((LocationRepositoryImpl) store).fetchCachedLocation(((ServerConfig2) selection).serverUrl);
            // The fallback Single is built here but is subscribed only if the cached lookup
            // errors.
            single = cached.onErrorResumeNext(((LocationRepositoryImpl) store).fetchLocation(((ServerConfig2) selection).serverUrl));
        }
        return single.map((Function<Pair2, SettingsBuilder>) pair -> {
            SettingsBuilder.Builder builder = SettingsBuilder.newBuilder();
            // badgeId holds the number of badges cached for this server URL, not an id; for
            // example, three stored badges give 3.
            builder.setBadgeId(((BadgeListCache) cacheRepository).loadBadges(((ServerConfig2) selection).serverUrl).size());
            // pair.first is the active flag, while enabled and selected both mirror the
            // selection's selected flag.
            builder.setActive(((Boolean) pair.first).booleanValue());
            builder.setEnabled(((ServerConfig2) selection).selected);
            builder.setSelected(((ServerConfig2) selection).selected);
            builder.setKeyName(((ServerConfig2) selection).serverUrl);
            // "Unknown" replaces the server name or version name when the check on it holds. The
            // version name goes into serverVersion, while the URL itself goes into keyName.
            builder.setAlias(TextUtils.isEmpty(((MetaDataEntity) pair.second).serverName) ? "Unknown" : ((MetaDataEntity) pair.second).serverName);
            builder.setServerVersion(TextUtils.isEmpty(((MetaDataEntity) pair.second).serverVersionName) ? "Unknown" : ((MetaDataEntity) pair.second).serverVersionName);
            return builder.build();
        }).onErrorResumeNext(Single.fromCallable(() -> {
            SettingsBuilder.Builder builder = SettingsBuilder.newBuilder();
            builder.setBadgeId(((BadgeListCache) cacheRepository).loadBadges(((ServerConfig2) selection).serverUrl).size());
            builder.setActive(false);
            builder.setEnabled(((ServerConfig2) selection).selected);
            builder.setSelected(((ServerConfig2) selection).selected);
            builder.setKeyName(((ServerConfig2) selection).serverUrl);
            builder.setAlias("Unknown");
            builder.setServerVersion("Unknown");
            return builder.build();
        })).toObservable();
    }
}
