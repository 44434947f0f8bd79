/*
 * Resolves a badge request to an org id and requests access for it, retrying once with a stored
 * credential on one specific error code. setRequest must be called first. createObservable
 * resolves the request through detailProvider and maps it to a badge and then to an org id.
 * fetchWithFallback then sends an access request built from that same stored request.
 */
package app.usher;

public class OrgDetailLoader extends RetryableObservable<StatusMessage2> {

    public BadgeItem request;
    public final EventSink repository;
    public final DeviceRecordResolver detailProvider;
    public final DeviceItemLookup orgHelper;

    public OrgDetailLoader(TaskExecutor taskExecutor, ConfigMarker5 configMarker, EventSink repository, DeviceRecordResolver detailProvider, DeviceItemLookup orgHelper) {
        super(taskExecutor, configMarker);
        this.repository = repository;
        this.detailProvider = detailProvider;
        this.orgHelper = orgHelper;
    }

    public OrgDetailLoader setRequest(BadgeItem request) {
        // Integer.MIN_VALUE marks an absent org id, so such requests are rejected before any
        // loading starts.
        if (((BadgeItemData) request).orgId == Integer.MIN_VALUE) {
            throw new RuntimeException("Org Id should be presented");
        }
        this.request = request;
        return this;
    }
    @Override
    public io.reactivex.Single<StatusMessage2> createObservable() {
        return io.reactivex.Single.fromCallable(
                this::loadData
        ).map(ToBadgeFunction.INSTANCE)
                .map(ToOrgIdFunction.INSTANCE)
                .flatMap(
                        (io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Single>) this::fetchWithFallback
                );
    }

    public final io.reactivex.Single<StatusMessage2> fetchWithFallback(Integer orgId) {
        return repository.requestAccess(
                SdkOptions.createDefaults()
                        .setCode(orgId)
                        .setUrl(((BadgeItemData) request).rawContent)
                        .setDebug(((BadgeItemData) request).permissionGranted)
                        .setVerbose(((BadgeItemData) request).permissionGrantedForever)
                        .setEnabled(
                                ((BadgeItemData) request).type == 1000002
                                        || ((BadgeItemData) request).type == 1000001
                        )
                        .build()
        ).onErrorResumeNext(error -> {
            io.reactivex.Single<StatusMessage2> result;
            // error code 9997: retry once with the credential stored for the organization
            if (error instanceof ErrorCodeException && ((ErrorCodeException) error).errorCode == 9997) {
                // With no stored entry for the org, the retry still goes out, with a null
                // credential and without the debug, verbose and enabled settings of the first try.
                BadgeIdOrgIdEntity orgEntry = orgHelper.findByKey(orgId);
                result = repository.requestAccess(
                        SdkOptions.createDefaults()
                                .setCode(orgId)
                                .setUrl(((BadgeItemData) request).rawContent)
                                .setCredential(orgEntry == null ? null : orgEntry.credential)
                                .build()
                );
            } else {
                // Every other error passes through unchanged, so the caller sees the original
                // failure.
                result = io.reactivex.Single.error(error);
            }
            return result;
        });
    }

    public final Outcome loadData() {
        return detailProvider.resolve(request);
    }
}
