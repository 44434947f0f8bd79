/*
 * Fetches an organisation's schedules, maps them to cache items, and saves those as a side effect
 * before emitting them.
 */
package app.usher;

import java.util.List;

public class ScheduleRepository implements GestureSource {

    public final javax.inject.Provider<BadgeApi> dayStoreProvider;
    public final KeyCacheStore scheduleApi;
    public final KeyLayoutBuilder scheduleMapper;

    public ScheduleRepository(javax.inject.Provider<BadgeApi> store,
                              KeyCacheStore api,
                              KeyLayoutBuilder schedulerMapper)
    {
        dayStoreProvider = store;
        scheduleApi =api;
        scheduleMapper = schedulerMapper;
    }

    public final List<BaseResult> extractSchedules(retrofit2.Response<List<BaseResult>> response)
    {
        // A non-2xx response throws HttpException, which inside map becomes the Single's error, so
        // mapping and saving are skipped.
        if (!response.isSuccessful()) {
            throw new retrofit2.HttpException(response);
        }
        return response.body();
    }

    @Override
    public io.reactivex.Single<List<CacheItem>> getGestures(final int orgId) {
        // BadgeApi is taken from the provider on each call, with orgId passed as both arguments.
        // Saving runs only on success, and the Single still emits the mapped list.
        return this.dayStoreProvider.get().fetchSchedules(orgId, orgId)
                .map(this::extractSchedules)
                .map((schedules) -> this.scheduleMapper.mapKeyLayouts(schedules, orgId))
                .doOnSuccess((schedules) -> this.scheduleApi.saveKeysAsync(orgId, schedules));
    }
}
