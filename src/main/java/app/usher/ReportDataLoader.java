/*
 * Retryable single that turns scanned content into a scanner result. createObservable feeds the
 * content and type from params into the usher data loader, records the item's detail, fills in
 * badge id and permission flags from params, then dispatch routes the item by type to one of
 * several loaders. Each loader's output is wrapped by a toResult overload that tags the value with
 * a numeric count. Successful results for loggable items are logged, and logging failures are
 * reported instead of propagated.
 */
package app.usher;

import java.util.List;

public class ReportDataLoader extends RetryableObservable<CloudServerBuilderHolder> {
  public final Callback4 errorHandler;
  public final BadgeRecoveryTask cacheStore;
  public final BadgeSyncTask2 sessionLoader;
  public final BadgeFetchTask pollLoader;
  public final AccessSessionController errorMapper;
  public final NetworkRequest2 pushLoader;
  public final OrgDetailLoader eventSink;
  public final FeatureEnabledTask schemaLoader;
  public final UsherDataLoader requestFactory;
  public final IdentifierValidator statsRecorder;
  /**
   * Scan input. applyDefaults and createObservable cast it to ScannerData, so it must hold one
   * before createObservable runs.
   */
  public BaseModel params;

  public ReportDataLoader(TaskExecutor executor, ConfigMarker5 scheduler, Callback4 l, BadgeRecoveryTask cacheStore, AccessSessionController errorMapper, BadgeSyncTask2 sessionLoader, BadgeFetchTask pollLoader, OrgDetailLoader eventSink, NetworkRequest2 loader, FeatureEnabledTask schemaLoader, UsherDataLoader requestFactory, IdentifierValidator statsRecorder) {
    super(executor, scheduler);
    this.errorHandler = l;
    this.cacheStore = cacheStore;
    this.sessionLoader = sessionLoader;
    this.pollLoader = pollLoader;
    this.errorMapper = errorMapper;
    this.pushLoader = loader;
    this.eventSink = eventSink;
    this.schemaLoader = schemaLoader;
    this.requestFactory = requestFactory;
    this.statsRecorder = statsRecorder;
  }

  /**
   * Overloads are chosen by the method references on each loader's result type; ParamBuilders
   * values get count 6.
   */
  public final CloudServerBuilderHolder toResult(ParamBuilders paramBuilders) {
    CloudServerBuilderHolder.CloudServerBuilder scannerResultBuilder = new ScannerResult.ScannerResultBuilder();
    scannerResultBuilder.setCount(6);
    scannerResultBuilder.setValue(paramBuilders);
    return scannerResultBuilder.build();
  }

  public final BadgeItem applyDefaults(BadgeItem item) {
    // Integer.MIN_VALUE marks an unset badge id. Only when the item has none and params has one is
    // the item rebuilt via withType, e.g. item MIN_VALUE with params 42 gives withType(42).
    if (((BadgeMessage) item).badgeId == Integer.MIN_VALUE && ((ScannerData) params).badgeId != Integer.MIN_VALUE) {
      item = item.withType(((ScannerData) params).badgeId);
    }
    // Permission flags always come from params, whether or not the badge id was replaced.
    return item.withFlags(((ScannerData) params).permissionGranted, ((ScannerData) params).permissionGrantedForever);
  }

  @Override
  public io.reactivex.Single<CloudServerBuilderHolder> createObservable() {
    UsherDataLoader loader = requestFactory;
    // The shared usher loader is reconfigured here, so each call overwrites the previous content
    // and sets orgId from the params type.
    loader.usherData = ((ScannerData) params).content;
    loader.orgId = ((ScannerData) params).type;
    // Order: load the item, record its detail, apply defaults, then dispatch by type. A failure in
    // any step ends the single with that error.
    return loader.createObservable().doOnSuccess((io.reactivex.functions.Consumer<BadgeItem>) this::reportProgress).map(this::applyDefaults).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<BadgeItem, io.reactivex.Single>) this::dispatch);
  }

  /**
   * Boolean results are tagged with count 10.
   */
  public final CloudServerBuilderHolder toResult(Boolean bool) {
    CloudServerBuilderHolder.CloudServerBuilder scannerResultBuilder = new ScannerResult.ScannerResultBuilder();
    scannerResultBuilder.setCount(10);
    scannerResultBuilder.setValue(bool);
    return scannerResultBuilder.build();
  }

  /**
   * Lists of enrollment states are tagged with count 11.
   */
  public final CloudServerBuilderHolder toResult(List<EnrollmentState> list) {
    CloudServerBuilderHolder.CloudServerBuilder scannerResultBuilder = new ScannerResult.ScannerResultBuilder();
    scannerResultBuilder.setValue(list);
    scannerResultBuilder.setCount(11);
    return scannerResultBuilder.build();
  }

  public final void reportProgress(BadgeItem item) {
    // Side effect only: passes the item's detail to checkExists and leaves the stream value
    // unchanged.
    statsRecorder.checkExists(((BadgeMessage) item).detail);
  }

  public final io.reactivex.Single<CloudServerBuilderHolder> dispatch(BadgeItem item) {
    io.reactivex.Single<CloudServerBuilderHolder> result;
    // Types 103, 104 and 108 share one loader, and 1001 and 1002 differ only in the flag given to
    // fetchFor. An unknown type throws from dispatch itself, which flatMap turns into an error of
    // the single.
    switch (((BadgeMessage) item).type) {
      case 101:
        // Each branch sets the input on a shared loader and then builds its single, so that input
        // belongs to the single built right after.
        sessionLoader.badgeItem = item;
        result = sessionLoader.createObservable().map(this::toResult);
        break;
      case 102:
        pushLoader.setParams(item);
        result = pushLoader.createObservable().map(this::toResult);
        break;
      case 103:
      case 104:
      case 108:
        eventSink.setRequest(item);
        result = eventSink.createObservable().map(this::toResult);
        break;
      case 105:
        pollLoader.input = item;
        // Only this branch reacts to errors. The mapped error code decides whether the badge's
        // session is reset; other errors pass through unchanged.
        result = pollLoader.createObservable().map(this::toResult).doOnError(error -> {
          // Error 10010 resets the stored session for this badge
          if (new NetworkErrorMapper().mapError(error).code == 10010) {
            AccessSessionController controller = errorMapper;
            String key = controller.sessionKeyFor(((BadgeMessage) item).badgeId);
            SessionStore store = controller.sessionStore;
            // The replacement session keeps the badge's key with an empty token and state 2. The
            // error still propagates after saving, because doOnError does not consume it.
            AccessSession.Builder builder = controller.newSessionBuilder();
            builder.setKey(key);
            builder.setToken("");
            builder.setState(2);
            AccessSession session = builder.build();
            ((SessionStoreImpl) store).save(session);
          }
        });
        break;
      case 106:
        // Type 106 calls no loader and always fails with error code 10032.
        result = io.reactivex.Single.error(new ErrorCodeException(10032));
        break;
      case 107:
        schemaLoader.user = item;
        result = schemaLoader.createObservable().map(this::toResult);
        break;
      case 1001:
        // fetchFor uses the item's extra string as the recovery code; 1001 passes false and 1002
        // passes true.
        result = fetchFor(((BadgeMessage) item).extra, false);
        break;
      case 1002:
        result = fetchFor(((BadgeMessage) item).extra, true);
        break;
      default:
        throw new RuntimeException("Unsupported type : " + ((BadgeMessage) item).type);
    }
    // Logging runs after any branch succeeds, and only for items whose shouldLog is true.
    return result.doOnSuccess(holder -> {
      if (item.shouldLog()) {
        Object value = ((ScannerResult) holder).value;
        // Status values awaiting confirmation are not logged. For example, CONFIRMATION_REQUIRED
        // skips logAccess, while GRANTED or DENIED are logged.
        if (!(value instanceof StatusMessage2 && ((AccessResult) value).status == StatusMessage2.Status2.CONFIRMATION_REQUIRED)) {
          try {
            // A logging failure is reported to the error handler and swallowed, so the scan result
            // still reaches the subscriber.
            errorMapper.logAccess(item, holder);
          } catch (Exception e) {
            ((ErrorReporter) errorHandler).report(e);
          }
        }
      }
    });
  }

  /**
   * Most general overload: values with no more specific toResult are tagged with count 7.
   */
  public final CloudServerBuilderHolder toResult(Object obj) {
    CloudServerBuilderHolder.CloudServerBuilder scannerResultBuilder = new ScannerResult.ScannerResultBuilder();
    scannerResultBuilder.setCount(7);
    scannerResultBuilder.setValue(obj);
    return scannerResultBuilder.build();
  }

  /**
   * Status messages are tagged with count 4; the logging check in dispatch looks for this value
   * type.
   */
  public final CloudServerBuilderHolder toResult(StatusMessage2 statusMessage2) {
    CloudServerBuilderHolder.CloudServerBuilder scannerResultBuilder = new ScannerResult.ScannerResultBuilder();
    scannerResultBuilder.setValue(statusMessage2);
    scannerResultBuilder.setCount(4);
    return scannerResultBuilder.build();
  }

  public final io.reactivex.Single<CloudServerBuilderHolder> fetchFor(String str, boolean isFlag) {
    BadgeRecoveryTask recoveryTask = cacheStore;
    // The shared recovery task is given the code and flag before its single is built.
    recoveryTask.setCode(str, isFlag);
    return recoveryTask.createObservable().map(this::toResult);
  }
}
