/*
 * Turns a badge event and its scan result into a scanner log entry and passes it to the
 * responder's onDataChanged. handleResponse stores the event in request, and resolveValue,
 * fetchDeviceInfo and newEventBuilder all read that field, so it must be set before they run. Type
 * 101 events log how many results there were and an overall success code. Other events log a
 * beacon name resolved through resolveValue, which blocks on pairing lookups, and a proximity id
 * chosen by the result type.
 */
package app.usher;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class AccessSessionController {
    public final ListItemsUseCase resources;
    public final DeviceFilter sessionHelper;
    public final DefaultSelector deviceInfo;
    public ConfigMarker2 responder;
    public RequestListener tokenStore;
    public PageLoader pairingHelper;
    public BadgeItem request;
    /**
     * Where the per-badge access sessions are kept; the component sets it after construction.
     */
    public SessionStore sessionStore;

    public AccessSessionController(RequestListener Ntp,
                                   ConfigMarker2 ProximityDataListener,
                                   PageLoader BadgeSdkHelper,
                                   ListItemsUseCase badgeResources,
                                   DeviceFilter DeviceHelper,
                                   DefaultSelector DeviceInfoManager) {
        tokenStore = Ntp;
        responder = ProximityDataListener;
        pairingHelper = BadgeSdkHelper;
        resources = badgeResources;
        sessionHelper = DeviceHelper;
        deviceInfo = DeviceInfoManager;
    }

    public void handleResponse(BadgeItem badgeEvent, CloudServerBuilderHolder exitReportAccessEvent) {
        this.request = badgeEvent;
        // result codes: 1 = all succeeded, 2 = some succeeded, 3 = none succeeded
        int successCount = 2;
        // For type 101 the result count goes into the entry's org id field.
        if (((BadgeEventData) badgeEvent).type == 101) {
            ScannerResultEntity scanResult = (ScannerResultEntity) ((ScannerResult) exitReportAccessEvent).result;
            ScannerLogEntity.Builder scannerEventBuilder = newEventBuilder();
            ScannerResultData scanData = (ScannerResultData) scanResult;
            scannerEventBuilder.setOrgId(scanData.results.size());
            // For example, a mix of passing and failing results sets neither flag's branch, so the
            // code stays at 2.
            if (scanData.allSucceeded) {
                successCount = 1;
            } else if (!scanData.anySucceeded) {
                successCount = 3;
            }
            scannerEventBuilder.setMinor(successCount);
            scannerEventBuilder.setProximityId(((BadgeEventData) this.request).rawContent);
            ScannerLogEntityImpl.Builder entityBuilder = (ScannerLogEntityImpl.Builder) scannerEventBuilder;
            // The scan result is set on the implementation builder directly, because the
            // ScannerLogEntity.Builder interface used above is not given it.
            entityBuilder.scanResult = scanResult;
            ScannerLogEntity scanEvent = entityBuilder.build();
            ((ScanLogWriter) responder).onDataChanged(scanEvent);
        } else {
            ScannerLogEntity.Builder scannerEventBuilder = newEventBuilder();
            // This runs resolveValue, which waits on its lookups before the entry can be built.
            scannerEventBuilder.setBeaconName(resolveValue(((BadgeEventData) this.request).badgeId));
            ScannerResult scanResultWrapper = (ScannerResult) exitReportAccessEvent;
            Object result = scanResultWrapper.result;
            switch (scanResultWrapper.type) {
                case 4:
                    AccessResult scannerResult = (AccessResult) result;
                    String resourceName = scannerResult.resourceName;
                    // A missing resource name is logged as an empty string rather than null.
                    scannerEventBuilder.setProximityId(resourceName == null ? "" : resourceName);
                    // Any outcome other than GRANTED leaves the code at 2.
                    if (scannerResult.resultType == AccessOutcome.Status2.GRANTED) {
                        successCount = 1;
                    }
                    break;
                case 7:
                    BadgeSnapshot snapshot = (BadgeSnapshot) result;
                    String phoneNumber = ((AbstractUserCredentials) snapshot.badgeUi).phoneNumber;
                    scannerEventBuilder.setProximityId(phoneNumber);
                    successCount = 1;
                    break;
                default:
                    scannerEventBuilder.setProximityId("");
                    successCount = 1;
                    break;
            }
            scannerEventBuilder.setMinor(successCount);
            ScannerLogEntity scanEvent = scannerEventBuilder.build();
            ((ScanLogWriter) responder).onDataChanged(scanEvent);
        }
    }

    /**
     * The name the report loader logs a finished scan by; it builds the log entry as handleResponse
     * does.
     */
    public void logAccess(BadgeItem badgeEvent, CloudServerBuilderHolder result) {
        handleResponse(badgeEvent, result);
    }

    /**
     * An id other than Integer.MIN_VALUE is used as is. MIN_VALUE makes the filtered Single fail
     * with NoSuchElementException, and onErrorResumeNext then picks a fallback list. Type 102 uses
     * the resource list, an org id of MIN_VALUE uses a single MIN_VALUE, type 105 uses the device
     * info, and any other type uses filterById(orgId). The first element of that list is taken,
     * and an empty list or a failure gives MIN_VALUE. The chosen id then goes to fetchPairingName,
     * and blockingGet waits for the name on the calling thread.
     */
    public final String resolveValue(int v) {
        io.reactivex.Single validId = io.reactivex.Single.just(Integer.valueOf(v)).filter(this::isValidId).toSingle();
        BadgeEventData event = (BadgeEventData) this.request;
        int orgId = event.orgId;
        return (String) validId.onErrorResumeNext((event.type == 102
                ? resources.createObservable().toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                        .map(ValueExtractor5.INSTANCE).toList()
                : orgId == Integer.MIN_VALUE
                        ? io.reactivex.Single.just(Collections.singletonList(Integer.valueOf(Integer.MIN_VALUE)))
                : event.type == 105
                        ? io.reactivex.Single.fromCallable(this::fetchDeviceInfo).map(AccessTokenExtractor.INSTANCE)
                                .map(ValueExtractor5.INSTANCE).toObservable().toList()
                : io.reactivex.Single.fromCallable(() -> sessionHelper.filterById(orgId)).flattenAsObservable(CastToListFunction.INSTANCE)
                        .map(NameExtractor.INSTANCE).toList()).toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).firstOrError().onErrorReturnItem(Integer.valueOf(Integer.MIN_VALUE)))
                .flatMap((io.reactivex.functions.Function<Integer, io.reactivex.Single>) this::fetchPairingName).blockingGet();
    }

    public final io.reactivex.Single<String> fetchPairingName(Integer v) {
        // page must be set on the shared loader before createObservable, because the loader reads
        // that state. Any failure yields an empty name.
        PageLoader pairingHelper = this.pairingHelper;
        pairingHelper.page(v.intValue());
        return pairingHelper.createObservable()
                .map(ValueExtractor.INSTANCE)
                .map(badgeUi -> ((AbstractUserCredentials) badgeUi).orgName)
                .onErrorReturnItem("");
    }

    /**
     * The key the access session of the badge is stored under.
     */
    public final String sessionKeyFor(int badgeId) {
        // For example, badge 42 gives "access_session_42".
        return "access_session_" + badgeId;
    }

    public final AccessSession.Builder newSessionBuilder() {
        return new AccessSession.Builder();
    }

    public final boolean isValidId(Integer v) {
        // Integer.MIN_VALUE serves as the "no id" marker throughout resolveValue.
        return v.intValue() != Integer.MIN_VALUE;
    }

    public final DeviceRecord fetchDeviceInfo() {
        return deviceInfo.resolve(((BadgeEventData) this.request).orgId);
    }

    public final ScannerLogEntity.Builder newEventBuilder() {
        // The defaults are a zero count, an empty beacon name and code 3 (none succeeded), and
        // callers overwrite what they know. The type and NTP timestamp come from the current
        // request.
        ScannerLogEntityImpl.Builder builder = new ScannerLogEntityImpl.Builder();
        builder.setOrgId(0);
        builder.setBeaconName("");
        builder.setMinor(3);
        builder.beaconFilterType = ((BadgeEventData) this.request).type;
        builder.timestamp = ((NtpClock) this.tokenStore).getNtpTime();
        return builder;
    }
}
