package app.usher;

import java.util.List;

public class ListPageLoader extends RetryableObservable<List<EnrollmentState>> {
    public SortedItemLoader dataSource;
    public PageLoader request;
    public boolean forceRefresh;

    public ListPageLoader(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread, PageLoader request, SortedItemLoader dataSource) {
        super(threadExecutor, postExecutionThread);
        this.dataSource = dataSource;
        this.request = request;
    }

    @Override
    public i.c.y<List<EnrollmentState>> createObservable() {
        return i.c.y.a(this::loadItems).c(IdentityMapper.INSTANCE).f(NameExtractor.INSTANCE).a((i.c.h0.h_2) (i.c.h0.h_2<Integer, i.c.u>) this::fetchPage).o();
    }

    public final List<DefaultSettings> loadItems() {
        return this.dataSource.loadSortedItems();
    }

    /**
     * pageNumber and directLoad are written onto the one shared PageLoader before each
     * createObservable. Every page reuses that request object with whatever forceRefresh holds at
     * that moment.
     */
    public final i.c.u<EnrollmentState> fetchPage(Integer badgeIds) {
        this.request.pageNumber = Integer.valueOf(badgeIds);
        this.request.directLoad = this.forceRefresh;
        return this.request.createObservable().d();
    }
}
