/*
 * Builds a stream of device records for one badge page, converting each enrollment state with the
 * resolver. It emits an initial page load, then fresh loads whenever GPS or Bluetooth status
 * changes, plus pushed states whose badge id equals pageIndex. Callers set the position with
 * withPosition or forContent before subscribing.
 */
package app.usher;

public class DataStreamLoader extends ErrorHandlingUseCase<DeviceRecord> {
    public final PushCallback cache;
    public final BadgeAccessResolver converter;
    /**
     * Each reload and push filter reads this field when it runs, so a later change affects later
     * emissions; it stays 0 if never set.
     */
    public int pageIndex;
    public final PageLoader requestFactory;
    public final ScanCache source;

    public DataStreamLoader(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ScanCache scanCache, PushCallback scanDataCache, PageLoader pageRequestFactory, BadgeAccessResolver scanResultConverter) {
        super(taskExecutor, schedulerHolder);
        this.source = scanCache;
        this.cache = scanDataCache;
        this.requestFactory = pageRequestFactory;
        this.converter = scanResultConverter;
    }

    /**
     * Returns this so the call can be chained before the stream is built.
     */
    public DataStreamLoader withPosition(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    /**
     * Binds the loader to the page of this badge, as withPosition does.
     */
    public DataStreamLoader forContent(int pageIndex) {
        return withPosition(pageIndex);
    }

    @Override
    public io.reactivex.Observable<DeviceRecord> buildSource() {
        // Each GPS or Bluetooth change reloads the page; pushed records are kept when they match the page
        io.reactivex.Observable updates = io.reactivex.Observable.merge(io.reactivex.Observable.merge(((LocationStateMonitor) this.source).observeGpsStatus().distinctUntilChanged(), ((LocationStateMonitor) this.source).observeBluetooth().distinctUntilChanged()).flatMap(ignored -> {
            PageLoader pageLoader = this.requestFactory;
            pageLoader.page(this.pageIndex);
            return pageLoader.createObservable().toObservable();
        }, false, Integer.MAX_VALUE), ((LocationStream) this.cache).subject.filter(this::matchesPosition));
        PageLoader loader = this.requestFactory;
        // The page is set on the shared factory right before each createObservable call, so the
        // request uses the current pageIndex.
        loader.page(this.pageIndex);
        // startWith makes the first load emit before any status change or push, and
        // distinctUntilChanged drops a record equal to the one before it, such as an unchanged
        // reload.
        return updates.startWith(loader.createObservable().toObservable()).map((io.reactivex.functions.Function<EnrollmentState, DeviceRecord>) this::toResult).distinctUntilChanged();
    }

    public final DeviceRecord toResult(EnrollmentState enrollmentState) {
        return this.converter.resolve(enrollmentState);
    }

    public final boolean matchesPosition(EnrollmentState enrollmentState) {
        // Pushed states must be BadgeSnapshot instances for this cast to succeed.
        return ((BadgeSnapshot) enrollmentState).badgeId == this.pageIndex;
    }
}
