/*
 * Fetches the device list, keeps the badges whose org UI asks for scanned data to be reported, and
 * reports each badge in turn through the access service. Each badge yields a Param whose keyId
 * records what happened: 1 means reported with a valid response, 2 means skipped because
 * conditions are pending, 3 means the request failed, and 4 means the response was not valid.
 * Results with keyId 4 start the synced key loader and are then dropped. The remaining results are
 * sorted and combined into one ParamBuilders that carries two flags.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reports scanned data for the badges that ask for it and combines the per-badge results.
 */
public class BadgeSyncTask2 extends BaseLoader<ParamBuilders> {

  public DeviceListUseCase3 badgeListProvider;

  /**
   * The constructor leaves this unset, so it must hold a BadgeItemData before any badge reaches
   * the report branch of processBadge.
   */
  public BadgeItem badgeItem;
  public SyncedKeyLoader syncedKeyLoader;
  public EventSink accessService;

  public BadgeSyncTask2(TaskExecutor taskExecutor, SchedulerHolder scheduler,
      SyncedKeyLoader syncedKeyLoader,
      EventSink accessService,
      DeviceListUseCase3 badgeListProvider) {
    super(taskExecutor, scheduler);
    this.syncedKeyLoader = syncedKeyLoader;
    this.accessService = accessService;
    this.badgeListProvider = badgeListProvider;
  }

  /**
   * An empty device list is dropped by the size filter, so toList emits an empty list and
   * processAll fails with code 10003. The same happens when no badge has reportScannedData set.
   */
  @Override public io.reactivex.Single<ParamBuilders> createObservable() {
    return badgeListProvider.createObservable()
        .map(outcomes -> (List<DeviceRecord>) new ArrayList<DeviceRecord>(outcomes))
        .filter(devices -> devices.size() > 0)
        .onErrorReturn(new FetchErrorHandler(this))
        .toObservable()
        .flatMap((io.reactivex.functions.Function<List<DeviceRecord>, io.reactivex.Observable<DeviceRecord>>) io.reactivex.Observable::fromIterable)
        .filter(badge -> {

          AppNavigationBean param = (AppNavigationBean) ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).orgUi;
          return param.reportScannedData;

        })
        .toList()
        .flatMap(this::processAll);
  }

  /**
   * Callers must pass a non-empty list. doOnNext runs applyStatus before the isSuccess filter, so
   * a keyId-4 result triggers the loader and is then removed.
   */
  public final io.reactivex.SingleSource<ParamBuilders> processAll(List<DeviceRecord> badges) {
    if (badges.size() > 0) {

      return io.reactivex.Observable.just(badges)
          .flatMap((io.reactivex.functions.Function<List<DeviceRecord>, io.reactivex.Observable<DeviceRecord>>) io.reactivex.Observable::fromIterable)
          .flatMap(this::processBadge)
          .doOnNext(this::applyStatus)
          .filter(this::isSuccess)
          .toList()
          .map(this::combine);
    }
    return io.reactivex.Single.error(new ErrorCodeException(10003));
  }

  public final void applyStatus(ParamBuilders.Param param) {
    if (((BadgeItem2) param).keyId == 4) {
      // The loader's retryCount field is reused to carry the badge id. The loader then runs
      // blocking, and any error is turned into Integer.MIN_VALUE and discarded, so a loader
      // failure never fails the sync.
      syncedKeyLoader.retryCount = ((BadgeItem2) param).badgeId;
      syncedKeyLoader.createObservable()
          .map(ValueExtractor5.INSTANCE)
          .onErrorReturnItem(Integer.valueOf(Integer.MIN_VALUE))
          .ignoreElement()
          .blockingAwait();
    }
  }

  public final boolean isSuccess(ParamBuilders.Param param) {
    return ((BadgeItem2) param).keyId != 4;
  }

  public final io.reactivex.ObservableSource<ParamBuilders.Param> processBadge(DeviceRecord badge) {

    // Only badges with no pending conditions are reported. Any other badge yields keyId 2 without
    // a network call.
    if (AppHelper.isEmpty(((BadgeModel2) badge).pendingConditions)) {
      //report
      Integer badgeId = ((BadgeSnapshot) ((BadgeModel2) badge).badgeEntity).badgeId;
      BadgeItemData hb = (BadgeItemData) badgeItem;
      String barCodeSubtype = hb.barCodeSubtype;
      if (barCodeSubtype == null) {
        throw new NullPointerException("Null barCodeSubtype");
      }
      String tagCode = hb.tagCode;
      if (tagCode == null) {
        throw new NullPointerException("Null tagCode");
      }
      // The null check on badgeId runs after the two string checks. So a badge with a null
      // barCodeSubtype fails with NullPointerException, even when its badgeId is also missing.
      String missing = "";
      if (badgeId == null) {
        missing = "" + " badgeId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      ReportQrCodeParam param = new ReportQrCodeParam(badgeId, tagCode, barCodeSubtype);
      AccessService service = (AccessService) accessService;
      Map map = service.paramMapper.toParams(param);
      return service.clientProvider.get()
          .accessResource(map, param.badgeId)
          .map((io.reactivex.functions.Function<retrofit2.Response<AccessResourceBean>, Boolean>) response -> service.isValidResponse(response))
          .map((io.reactivex.functions.Function<Boolean, ParamBuilders.Param>) isReported -> {
            ParamBuilders.Param.ParamBuilder builder = newResultBuilder(badge);
            // A valid response gives keyId 1 and an invalid one gives keyId 4. A thrown error maps
            // to keyId 3 below, so a single badge never fails the stream.
            builder.setKeyId(isReported ? 1 : 4);
            return builder.build();
          })
          .onErrorReturn(throwable -> {
            ParamBuilders.Param.ParamBuilder builder = newResultBuilder(badge);
            builder.setKeyId(3);
            return builder.build();
          }).toObservable();
    } else {
      //no report
      ParamBuilders.Param.ParamBuilder builder = newResultBuilder(badge);
      builder.setKeyId(2);
      return io.reactivex.Observable.just(builder.build());
    }
  }

  /**
   * This throws NullPointerException when eighthText or fourthText is null, while secondText may
   * stay null.
   */
  public final ParamBuilders.Param.ParamBuilder newResultBuilder(DeviceRecord treeState) {
    BadgeItem2.Builder builder = new BadgeItem2.Builder();
    builder.badgeId = ((BadgeSnapshot) ((BadgeModel2) treeState).badgeEntity).badgeId;
    EnrollmentState entity = ((BadgeModel2) treeState).badgeEntity;
    String backgroundColor = ((AppNavigationBean) ((BadgeSnapshot) entity).orgUi).eighthText;
    if (backgroundColor == null) {
      throw new NullPointerException("Null backgroundColor");
    }
    builder.backgroundColor = backgroundColor;
    builder.orgIconUrl = ((AppNavigationBean) ((BadgeSnapshot) entity).orgUi).secondText;
    String badgeName = ((AppNavigationBean) ((BadgeSnapshot) entity).orgUi).fourthText;
    if (badgeName == null) {
      throw new NullPointerException("Null badgeName");
    }
    builder.badgeName = badgeName;
    return builder;
  }

  /**
   * The loop counts keyId-1 results into fails. For keys [1,2,1], fails is 2, so both flags are
   * false, and the list sorts to [2,1,1]. When every key is 1, allSuccess is true. When no key is
   * 1, allFail is true.
   */
  public final ParamBuilders combine(List<ParamBuilders.Param> list) {
    int fails = 0;
    for (ParamBuilders.Param item : list) {
      if (((BadgeItem2) item).keyId == 1) {
        fails++;
      }
    }
    // The sort works on the list it was given, before the copy into results is made.
    Collections.sort(list, this::compareResults);
    Boolean allFail = fails == 0;
    Boolean allSuccess = fails == list.size();
    ArrayList<ParamBuilders.Param> results = new ArrayList<>(list);
    String missing = "";
    if (allSuccess == null) {
      missing = "" + " allSuccess";
    }
    if (allFail == null) {
      missing = missing + " allFailure";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_ParamBuilders(results, allSuccess, allFail);
  }

  /**
   * This orders by keyId from highest to lowest, so failed results (3) come before skipped ones
   * (2) and reported ones (1).
   */
  public final int compareResults(ParamBuilders.Param o1, ParamBuilders.Param o2) {
    return ((BadgeItem2) o2).keyId - ((BadgeItem2) o1).keyId;
  }

  /**
   * This always throws, wrapping the fetch error under code 10002 instead of returning a list.
   */
  public final List<DeviceRecord> onFetchError(Throwable e) {
    throw new ErrorCodeException(10002, e);
  }
}
