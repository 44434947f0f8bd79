package app.usher;

import java.util.List;

public class PushItemRepository implements BadgeRepository2 {
    public final j.a.a<BadgeApi> dataSourceProvider;
    public final CachedItemRepository transformer;
    public final BeaconMapper converter;

    public final ConfigSource extractValue(r.x<ConfigSource> response) {
        return response.b;
    }

    public final boolean isNotExtension(Pair2<String, UsherBaseState> entry) {
        return !"extension".equals(((UsherBaseStateData) entry.second).triggerMechanism);
    }

    public final boolean isTrueFlag(Pair2<String, UsherBaseState> entry) {
        return "true".equals(((UsherBaseStateData) entry.second).enable);
    }

    public PushItemRepository(j.a.a<BadgeApi> rawSource, CachedItemRepository cache, BeaconMapper tfm) {
        this.dataSourceProvider = rawSource;
        this.transformer = cache;
        converter = tfm;
    }

    @Override
    public i.c.y<List<Route>> loadBadges(int orgId) {
        BadgeApi source = dataSourceProvider.get();
        return source.getBeacons(orgId, 1).d(this::extractValue)
                .d(IdExtractor2.INSTANCE)
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.j_2<Pair2>) this::isNotExtension)
                .a((i.c.h0.j_2<Pair2>) this::isTrueFlag)
                .f(this::convertItem)
                .o().b(beacons -> {
                    CachedItemRepository repository = this.transformer;
                    BadgeCacheStore store = repository.cacheStore;
                    int category = repository.getCategory();
                    BadgeCacheDao dao = store.dao;
                    String json = store.gson.a(beacons);
                    ((BadgeCacheDaoImpl) dao).saveEntries(category, json, orgId, 1);
                });
    }

    public final Route convertItem(Pair2<String, UsherBaseState> rawEntry) {
        return converter.map(rawEntry);
    }
}
