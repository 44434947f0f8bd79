/*
 * Keeps location reports that failed to upload in a local store as JSON, keyed by the current
 * account's server URL and the entry's badge id, and retries them later. cacheFailedReport builds
 * a one-location entry stamped with the source's NTP time and saves it. reportCachedLocations
 * loads every entry for the current server URL, groups them by badge id, merges each group's
 * locations into one entry and hands the list to reportEntries. reportLocation uploads one entry
 * and deletes its cached row once a response arrives. Each save, load and delete reads the server
 * URL again, so entries saved under one server are only retried while that server's token is
 * current.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class LocationReporter {
    /**
     * Turns entries into JSON for the store and parses them back in loadCachedReports.
     */
    public final com.google.gson.Gson gson;

    /**
     * Supplies the NTP time in seconds that stamps each cached location.
     */
    public final RequestListener locationSource;

    public final Callback4 logger;

    public final Extensible cacheStore;

    /**
     * Its current token supplies the server URL that scopes every store read, write and delete.
     */
    public final AppMarker accountProvider;

    public final FavoriteKeysListener uploader;

    /**
     * The groupBy key in reportCachedLocations, so all entries with the same badge id land in one
     * group.
     */
    public final int getEntryId(QueryBuilder entry) {
        return ((LocationParam)entry).badgeId;
    }

    /**
     * Joins the locations of every entry in one group, in list order, into a single entry that
     * takes the first entry's badge id. All entries share that id because they come from one
     * groupBy group, and a group is never empty, so get(0) does not fail there. For example, two
     * badge-5 entries with 2 and 3 locations become one badge-5 entry with 5 locations.
     */
    public final QueryBuilder mergeEntries(List<QueryBuilder> entries) {
        List<Location2> locationList = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            QueryBuilder entry = (QueryBuilder)iterator.next();
            List<Location2> locations = ((LocationParam)entry).locationData;
            locationList.addAll(locations);
        }

        LocationParam.LocationParamBuilder builder = new LocationParam.Builder();
        builder.setCount(((LocationParam)entries.get(0)).badgeId);
        builder.setItems(locationList);
        return builder.build();
    }

    /**
     * A location report that failed, as the range filter hands it on: it is cached for a later
     * upload.
     */
    public final void onReportError(int badgeId, Pair2<Double, Double> location, Throwable error) {
        cacheFailedReport(badgeId, location, error);
    }

    /**
     * Wraps the failed location in a one-item entry stamped with the time of caching, not the time
     * of the fix. It logs the error and then saves the entry's JSON under the current server URL
     * and badge id.
     */
    public final void cacheFailedReport(int badgeId, Pair2<Double, Double> location, Throwable error) {
        LocationParam.LocationParamBuilder builder = new LocationParam.Builder();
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
        String json = this.gson.toJson(entry);
        ((SqliteEntryStore)store).saveEntry(serverUrl, entryId, json);
    }

    /**
     * Reads every JSON row saved under the current server URL and parses each one back into an
     * entry, keeping the store's order. An empty store gives an empty list.
     */
    public final List<QueryBuilder> loadCachedReports() {
        Extensible store = this.cacheStore;
        String serverUrl = ((ServerConfig2)this.accountProvider.getCurrentToken()).serverUrl;
        List<String> entries = ((SqliteEntryStore)store).findEntries(serverUrl);

        ArrayList queryList = new ArrayList(entries.size());
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            String entry = (String)iterator.next();
            QueryBuilder queryParam = gson.fromJson(entry, QueryBuilder.class);
            queryList.add(queryParam);
        }

        return queryList;
    }

    // groups cached entries by id, merges each group into one entry and reports them
    public io.reactivex.Observable<Boolean> reportCachedLocations() {
        // Any error from loading, grouping or merging is replaced by an empty list, and
        // reportEntries answers that with true, so a failure here never reaches the subscriber.
        // Example: cached entries with badge ids 5, 5 and 7 become two merged entries, one per id,
        // and so two uploads.
        return io.reactivex.Observable.fromCallable((Callable<List>) this::loadCachedReports).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .groupBy((io.reactivex.functions.Function<QueryBuilder, Integer>) this::getEntryId).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<io.reactivex.observables.GroupedObservable, io.reactivex.ObservableSource>) this::collectReports).map((io.reactivex.functions.Function<List<QueryBuilder>, QueryBuilder>) this::mergeEntries)
                .toList().toObservable().firstOrError().onErrorReturnItem(new ArrayList()).toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) this::reportEntries);
    }

    public final io.reactivex.Observable<Boolean> reportEntries(List<QueryBuilder> entries) {
        // An empty list emits true at once, with no uploads and no log line. Otherwise flatMap
        // uploads each entry, so uploads may overlap and finish in any order. True is emitted only
        // after all of them complete, and the first failing upload ends the stream with false.
        return entries.size() == 0 ? io.reactivex.Observable.just(true) : io.reactivex.Observable.fromIterable((Iterable<? extends QueryBuilder>)entries).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<QueryBuilder, io.reactivex.ObservableSource>) this::reportLocation).toList().toObservable().map(results -> true).onErrorReturnItem(false).doOnNext((io.reactivex.functions.Consumer<Boolean>) this::logReportSuccess);
    }

    public final void logReportSuccess(Boolean reported) {
        // Only a true result is logged; false passes without a log line.
        if (reported) {
            this.logger.verbose("cached Location Data reported success.");
        }

    }

    /**
     * Gathers one group's entries into a list, emitted when the group completes, which happens
     * once the whole cached list has been read.
     */
    public final io.reactivex.ObservableSource<ArrayList<QueryBuilder>> collectReports(io.reactivex.observables.GroupedObservable<Integer, QueryBuilder> group) {
        return (io.reactivex.ObservableSource) group.collect(ArrayList::new, (io.reactivex.functions.BiConsumer<ArrayList, QueryBuilder>) this::addReport).toObservable();
    }

    public final ArrayList<QueryBuilder> addReport(ArrayList<QueryBuilder> reports, QueryBuilder entry) {
        reports.add(entry);
        return reports;
    }

    public final io.reactivex.ObservableSource<Boolean> reportLocation(QueryBuilder entry) {
        FavoriteRequestBuilder uploadRepository = (FavoriteRequestBuilder) this.uploader;
        // isDone turns the server response into the emitted Boolean. On error the uploader's
        // process handles it and the error still reaches reportEntries. doOnSuccess fires for any
        // response, so the cached row is deleted even when isDone maps the response to false.
        return uploadRepository.dataSource.get().reportLocation(entry).map(response -> uploadRepository.isDone(response))
                .doOnError(error -> {
                    uploadRepository.process(error);
                }).doOnSuccess(result -> {
                    // the entry was delivered, so drop it from the cache
                    int entryId = ((LocationParam)entry).badgeId;
                    Extensible store = this.cacheStore;
                    String serverUrl = ((ServerConfig2)this.accountProvider.getCurrentToken()).serverUrl;
                    ((SqliteEntryStore)store).deleteEntry(serverUrl, entryId);
                }).toObservable();
    }

    public LocationReporter(com.google.gson.Gson gson, RequestListener locationSource, Extensible cacheStore, Callback4 logger, AppMarker accountProvider, FavoriteKeysListener uploader) {
        this.gson = gson;
        this.locationSource = locationSource;
        this.logger = logger;
        this.cacheStore = cacheStore;
        this.accountProvider = accountProvider;
        this.uploader = uploader;
    }

    /**
     * Goes down the same caching path as onReportError, so the failure is stored for the next
     * reportCachedLocations run.
     */
    public void onReportFailure(int entryId, Pair2<Double, Double> location, Throwable error) {
        cacheFailedReport(entryId, location, error);
    }

    public void onUploadFailure(int entryId, Pair2<Double, Double> location, Throwable error) {
        cacheFailedReport(entryId, location, error);
    }
}
