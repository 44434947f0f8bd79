package app.usher;

import java.util.List;

public class ScheduleRepository implements GestureSource {

    public final j.a.a<BadgeApi> dayStoreProvider;
    public final KeyCacheStore scheduleApi;
    public final KeyLayoutBuilder scheduleMapper;

    public ScheduleRepository(j.a.a<BadgeApi> store,
                              KeyCacheStore api,
                              KeyLayoutBuilder schedulerMapper)
    {
        dayStoreProvider = store;
        scheduleApi =api;
        scheduleMapper = schedulerMapper;
    }

    public final List<BaseResult> extractSchedules(r.x<List<BaseResult>> response)
    {
        return response.b;
    }

    @Override
    public i.c.y<List<CacheItem>> getGestures(final int orgId) {
        return this.dayStoreProvider.get().fetchSchedules(orgId, orgId)
                .d(this::extractSchedules)
                .d((schedules) -> this.scheduleMapper.mapKeyLayouts(schedules, orgId))
                .b((schedules) -> this.scheduleApi.saveKeysAsync(orgId, schedules));
    }
}
