/*
 * Loads a list of items from the data source and turns each into an integer page number. It then
 * fetches one EnrollmentState per number through the shared PageLoader and collects all results
 * into one list. The item load runs on subscription, not when the stream is built. Every fetch
 * writes pageNumber and directLoad into the same request object before creating its source.
 */
package app.usher;

import java.util.List;

public class ListPageLoader extends RetryableObservable<List<EnrollmentState>> {
    public SortedItemLoader dataSource;
    public PageLoader request;
    /**
     * Not set by the constructor, so it is false unless a caller sets it before subscribing; it is
     * copied into the request's directLoad for every page.
     */
    public boolean forceRefresh;

    public ListPageLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, PageLoader request, SortedItemLoader dataSource) {
        super(threadExecutor, postExecutionThread);
        this.dataSource = dataSource;
        this.request = request;
    }

    @Override
    public io.reactivex.Single<List<EnrollmentState>> createObservable() {
        // flatMap merges the page sources, so the order of the final list follows when each page
        // emits, not the item order. An empty item list gives an empty result list.
        return io.reactivex.Single.fromCallable(this::loadItems).flattenAsObservable(IdentityMapper.INSTANCE).map(NameExtractor.INSTANCE).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.ObservableSource>) this::fetchPage).toList();
    }

    public final List<DefaultSettings> loadItems() {
        return this.dataSource.loadSortedItems();
    }

    public final io.reactivex.ObservableSource<EnrollmentState> fetchPage(Integer badgeIds) {
        // The request's fields are set before its createObservable call, so that call sees this
        // page number and refresh flag.
        this.request.pageNumber = Integer.valueOf(badgeIds);
        this.request.directLoad = this.forceRefresh;
        return this.request.createObservable().toObservable();
    }
}
