/*
 * Builds the list of badge options shown for accounts, either after a remote load or directly from
 * the local cache. combineBadgeSources flattens the cached badges, pairs each with the device id
 * read once from the session, and passes each pair to createBadge. createBadge runs a blocking
 * permission-status query per badge and packs the results into a ConfigValue. The mutable fields
 * currentDeviceId and fetchFromServer are read when createObservable is called, so set them first.
 */
package app.usher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableZip;

import java.util.List;

public class BadgeListUseCase extends RetryableObservable<List<ConfigValue>> {
  public ItemListObservable remoteSource;
  public DeviceSearchPresenter localCache;
  /**
   * Chooses the path in createObservable: true goes through remoteSource first, false reads only
   * the local sources.
   */
  public boolean fetchFromServer;
  public PermissionStatusTask statusQuery;
  public TaggedMarker sessionSource;
  /**
   * Device id that badges are matched against, also used as the local cache's search key; when
   * null, every badge counts as being on the current device.
   */
  public String currentDeviceId;

  public BadgeListUseCase(TaskExecutor taskExecutor,
                          ConfigMarker5 scheduler,
                          TaggedMarker sessionSource,
                          ItemListObservable remoteSource,
                          DeviceSearchPresenter localCache,
                          PermissionStatusTask statusQuery) {
    super(taskExecutor, scheduler);
    this.sessionSource = sessionSource;
    this.remoteSource = remoteSource;
    this.localCache = localCache;
    this.statusQuery = statusQuery;
  }

  @Override
  public io.reactivex.Single<List<ConfigValue>> createObservable() {
    io.reactivex.Single<List<ConfigValue>> badgeList = null;

    if (fetchFromServer) {
      badgeList = remoteSource.createObservable().flatMap(new LoadAllFunction(this));
    } else {
      badgeList = combineBadgeSources();
    }

    return badgeList;
  }

  /**
   * Reloads the full badge list from the local sources, as after a remote refresh.
   */
  public final io.reactivex.Single<List<ConfigValue>> loadAll() {
    return combineBadgeSources();
  }

  public final io.reactivex.Single<List<ConfigValue>> combineBadgeSources() {
    DeviceSearchPresenter localCache = this.localCache;
    // Set before createObservable is called so the query is built with the current device id as
    // its key.
    localCache.searchKey = currentDeviceId;
    // Each emitted list is flattened into single badges so that zip can pair them one by one.
    Observable localSource = localCache.createObservable().toObservable().flatMap((Function) (Function<List, Observable>) Observable::fromIterable);
    // getUserId runs once, cache replays that id and repeat makes the stream endless, so zip stops
    // when the finite local stream ends; three badges give three pairs, all with the same id.
    Observable cacheId = Observable.fromCallable(this::getUserId).cache().repeat();

    BiFunction<Outcome, String, ConfigValue> zipper = this::createBadge;

    // Zip the local badges with the current user id
    ObjectHelper.requireNonNull(localSource, "source1 is null");
    ObjectHelper.requireNonNull(cacheId, "source2 is null");
    // zip hands its function an Object array, and toFunction adapts the two-argument zipper to
    // that form.
    Function zipFunction = Functions.toFunction(zipper);
    int bufferSize = io.reactivex.Flowable.bufferSize();
    ObservableSource[] sources = {localSource, cacheId};
    Observable zipped;
    if (sources.length == 0) {
      zipped = Observable.empty();
    } else {
      ObjectHelper.requireNonNull(zipFunction, "zipper is null");
      ObjectHelper.verifyPositive(bufferSize, "bufferSize");
      zipped = io.reactivex.plugins.RxJavaPlugins.onAssembly(new ObservableZip(sources, null, zipFunction, bufferSize, false));
    }

    // Collects the zipped badges into one list in local-source order; an empty cache gives an
    // empty list.
    return zipped.toList();
  }

  public final String getUserId() {
    // The session source must be an AppPreferences, or this cast throws ClassCastException.
    AppPreferences sessionManager = (AppPreferences) sessionSource;
    String sessionId = sessionManager.getDeviceUuid();

    return sessionId;
  }

  public final ConfigValue createBadge(Outcome localList, String selectedId) {
    BadgeModel2 badgeModel = (BadgeModel2) localList;
    int roleId = ((BadgeSnapshot) badgeModel.badgeEntity).badgeId;
    // The query takes its parameter through this field, so the assignment must come before
    // createObservable.
    statusQuery.level = roleId;

    // Blocks the calling thread once per badge until the status arrives.
    Integer status = statusQuery.createObservable().blockingGet();
    // Status 1 means enrollment is pending and 2 means verification is pending; any other value
    // leaves both false.
    Boolean needProvisionEnrollment  = status.intValue() == 1;
    Boolean needProvisionVerification  = status.intValue() == 2;

    BadgeSnapshot selectedAccount = (BadgeSnapshot) badgeModel.badgeEntity;
    OrgUiModel org = (OrgUiModel) selectedAccount.orgUi;
    AbstractUserCredentials role = (AbstractUserCredentials) selectedAccount.badgeUi;
    Boolean revoked = selectedAccount.status == EnrollmentState.Status2.REVOKED;

    Boolean active = ((BadgeStatusEntity) selectedAccount.badgeStatus).admin;
    // With currentDeviceId "a" and selectedId "b" this gives false, and with no currentDeviceId it
    // gives true.
    Boolean currentDevice = (currentDeviceId == null) ? true : java.util.Objects.equals(currentDeviceId, selectedId);

    boolean authenticate = false;

    // A single pending condition with mask 101 is enough to require authentication; a null list
    // means none.
    List<ProcessFilter> conditions = badgeModel.pendingConditions;
    if (conditions != null) {
      for (ProcessFilter rule : conditions) {
        int mask = rule.getMask();
        if (mask == 101) {
          authenticate = true;
          break;
        }
      }
    }

    Boolean noAction = false;
    Boolean authenticating = authenticate;
    Integer badgeId = selectedAccount.badgeId;
    Integer orgId = org.orgId;

    // Reject badges with missing required properties
    String missing = "";
    // Names of null values are appended in order, so a null orgId and a null admin flag give
    // "Missing required properties: orgId admin".
    if (badgeId == null) {
      missing = "" + " badgeId";
    }
    if (noAction == null) {
      missing = missing + " selected";
    }
    if (orgId == null) {
      missing = missing + " orgId";
    }
    if (active == null) {
      missing = missing + " admin";
    }
    if (currentDevice == null) {
      missing = missing + " currentDevice";
    }
    if (authenticating == null) {
      missing = missing + " needAuthentication";
    }
    if (needProvisionEnrollment == null) {
      missing = missing + " needProvisionEnrollment";
    }
    if (needProvisionVerification == null) {
      missing = missing + " needProvisionVerification";
    }
    if (revoked == null) {
      missing = missing + " revoked";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }

    // Argument order must match the constructor's parameters; noAction is always false here.
    return new AutoValue_AccountFragment_BadgeOption(badgeId,
        noAction,
        orgId,
        org.eighthText,
        org.fourthText,
        org.secondText,
        role.orgName,
        role.deviceId,
        active,
        currentDevice,
        authenticating,
        needProvisionEnrollment,
        needProvisionVerification,
        revoked
    );
  }
}
