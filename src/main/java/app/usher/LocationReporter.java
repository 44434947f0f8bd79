package app.usher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Caches location reports that failed to send, keyed by server URL and badge id. Later it groups,
 * merges and re-sends them.
 */
public class LocationReporter {
    public final f.h.e.k_2 gson;

    public final RequestListener locationSource;

    public final Callback4 logger;

    public final Extensible cacheStore;

    public final AppMarker accountProvider;

    public final FavoriteKeysListener uploader;

    /**
     * Grouping key for cached entries; every entry must be a LocationParam.
     */
    public final int getEntryId(QueryBuilder entry) {
        return ((LocationParam)entry).badgeId;
    }

    /**
     * entries must be non-empty, because the badge id is read from the first one. Callers pass one
     * group, so all entries share that id. Locations are concatenated in input order.
     */
    public final QueryBuilder mergeEntries(List<QueryBuilder> entries) {
        List<Location2> locationList = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            QueryBuilder entry = (QueryBuilder)iterator.next();
            List<Location2> locations = ((LocationParam)entry).locationData;
            locationList.addAll(locations);
        }

        LocationParam.LocationParamBuilder builder = new LocationParam.LocationParamBuilder();
        builder.setCount(((LocationParam)entries.get(0)).badgeId);
        builder.setItems(locationList);
        return builder.build();
    }

    /**
     * The timestamp is the time of caching, not the time of the original fix. The error is logged
     * before the entry is saved.
     */
    public final void cacheFailedReport(int badgeId, Pair2<Double, Double> location, Throwable error) {
        LocationParam.LocationParamBuilder builder = new LocationParam.LocationParamBuilder();
        builder.setCount(badgeId);
        Location2.Builder locationBuilder = Location2.builder();
        locationBuilder.setLatitude(location.first.doubleValue());
        locationBuilder.setLongitude(location.second.doubleValue());
        locationBuilder.setTimeStamp(locationSource.getNtpTimeSeconds());
        List<Location2> locations = Collections.singletonList(locationBuilder.build());
        builder.setItems(locations);
        QueryBuilder entry = builder.build();
        this.logger.logThrowable(error);
        Extensible store = this.cacheStore;
        String serverUrl = ((ServerConfig2)this.accountProvider.getCurrentToken()).serverUrl;
        int entryId = ((LocationParam)entry).badgeId;
        String json = this.gson.a(entry);
        ((SqliteEntryStore)store).saveEntry(serverUrl, entryId, json);
    }

    /**
     * Returns only entries stored under the current account's server URL, so another server's
     * cache is left untouched.
     */
    public final List<QueryBuilder> loadCachedReports() {
        Extensible store = this.cacheStore;
        String serverUrl = ((ServerConfig2)this.accountProvider.getCurrentToken()).serverUrl;
        List<String> entries = ((SqliteEntryStore)store).findEntries(serverUrl);

        ArrayList queryList = new ArrayList(entries.size());
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            String entry = (String)iterator.next();
            QueryBuilder queryParam = gson.a(entry, QueryBuilder.class);
            queryList.add(queryParam);
        }

        return queryList;
    }

    // groups cached entries by id, merges each group into one entry and reports them
    public i.c.r_2<Boolean> reportCachedLocations() {
        return i.c.r_2.b((Callable<List>) this::loadCachedReports).a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .e((i.c.h0.h_2<QueryBuilder, Integer>) this::getEntryId).a((i.c.h0.h_2) (i.c.h0.h_2<i.c.j0.b, i.c.u>) this::collectReports).f(this::mergeEntries)
                .o().d().h().a(new ArrayList()).d().a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) this::reportEntries);
    }

    public final i.c.r_2<Boolean> reportEntries(List<QueryBuilder> entries) {
        // An empty list emits true without attempting any upload.
        return entries.size() == 0 ? i.c.r_2.f(true) : i.c.r_2.a((Iterable<? extends QueryBuilder>)entries).a((i.c.h0.h_2) (i.c.h0.h_2<QueryBuilder, i.c.u>) this::reportLocation).o().d().f(results -> true).d(false).a((i.c.h0.f_2<Boolean>) this::logReportSuccess);
    }

    /**
     * Only a true result is logged; a false result passes silently.
     */
    public final void logReportSuccess(Boolean reported) {
        if (reported) {
            this.logger.verbose("cached Location Data reported success.");
        }

    }

    public final i.c.u<ArrayList<QueryBuilder>> collectReports(i.c.j0.b<Integer, QueryBuilder> group) {
        return group.a((Callable<ArrayList>) ArrayList::new, (i.c.h0.b<ArrayList, QueryBuilder>) this::addReport).d();
    }

    /**
     * Accumulator for collectReports. It mutates and returns the same list.
     */
    public final ArrayList<QueryBuilder> addReport(ArrayList<QueryBuilder> reports, QueryBuilder entry) {
        reports.add(entry);
        return reports;
    }

    public final i.c.u<Boolean> reportLocation(QueryBuilder entry) {
        LocationUploadRepository uploadRepository = (LocationUploadRepository) this.uploader;
        return uploadRepository.serviceProvider.get().send(entry).d(response -> uploadRepository.process(response))
                .a((i.c.h0.f_2<Throwable>) error -> {
                    uploadRepository.process(error);
                }).b(result -> {
                    // the entry was delivered, so drop it from the cache
                    int entryId = ((LocationParam)entry).badgeId;
                    Extensible store = this.cacheStore;
                    String serverUrl = ((ServerConfig2)this.accountProvider.getCurrentToken()).serverUrl;
                    ((SqliteEntryStore)store).deleteEntry(serverUrl, entryId);
                }).d();
    }

    public LocationReporter(f.h.e.k_2 gson, RequestListener locationSource, Extensible cacheStore, Callback4 logger, AppMarker accountProvider, FavoriteKeysListener uploader) {
        this.gson = gson;
        this.locationSource = locationSource;
        this.logger = logger;
        this.cacheStore = cacheStore;
        this.accountProvider = accountProvider;
        this.uploader = uploader;
    }

    /**
     * Report and upload failures are handled identically: both cache the location for a later
     * retry.
     */
    public void onReportFailure(int entryId, Pair2<Double, Double> location, Throwable error) {
        cacheFailedReport(entryId, location, error);
    }

    public void onUploadFailure(int entryId, Pair2<Double, Double> location, Throwable error) {
        cacheFailedReport(entryId, location, error);
    }
}
