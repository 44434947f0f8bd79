/*
 * Completable task that runs a fixed sequence of blocking calls for the id and uuid set through
 * withDevice. Whether the current token's appVersion reports FCM support picks the path. Without
 * it, the badge is loaded; if the org requires a phone number and this device is already ACTIVATED
 * on it, access is revoked and the task fails with 10007, and otherwise the device binding is
 * deleted. With FCM support, the uuid is resolved to a position and deleteBadgeFromDevice is
 * called. Both paths that do not throw end by running the badgeStore observable.
 */
package app.usher;

import io.reactivex.Completable;
import java.util.List;

/**
 * 激活设备.
 * 需要先调用 {@link #withDevice(int, String)}.
 */
public class DeviceActivationTask extends CompletableUseCase {
    /**
     * Set by withDevice and read when the Completable runs. It is passed as both the first and
     * last argument of the delete calls, and also serves as the page number, the revoke org id and
     * the badgeStore retryCount.
     */
    public int deviceId;
    public String deviceUuid;
    public final Marker activationApi;
    public final AppMarker deviceStateProvider;
    public final SyncedKeyLoader badgeStore;
    public final ApprovalChecker uuidResolver;
    public final RequestPair badgeRepository;


    public DeviceActivationTask(TaskExecutor taskExecutor,
                                ConfigMarker5 postExecutionThread,
                                Marker activationApi,
                                AppMarker deviceStateProvider,
                                SyncedKeyLoader badgeStore,
                                ApprovalChecker uuidResolver,
                                RequestPair badgeRepository) {
        super(taskExecutor, postExecutionThread);
        this.activationApi = activationApi;
        this.deviceStateProvider = deviceStateProvider;
        this.badgeStore = badgeStore;
        this.uuidResolver = uuidResolver;
        this.badgeRepository = badgeRepository;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::activateDevice);
    }

    // 已经在该 badge 上激活过的设备会先被撤销，然后抛出错误
    @SuppressWarnings("unchecked")
    public final void activateDevice() {
        ServerConfig2 config = (ServerConfig2) ((ServerTokenRepository) deviceStateProvider).getCurrentToken();
        SortOrder appVersion = config.appVersion;
        // A null appVersion is treated the same as one whose supportFcm is false.
        boolean isManualActivate = appVersion == null || !((MetaDataEntity) appVersion).supportFcm;

        if (isManualActivate) {
            PageLoader badgeLoader = badgeRepository.config;
            // Both loader fields are set on every run, because the loader object lives in
            // badgeRepository and keeps whatever values were last set on it.
            badgeLoader.pageNumber = deviceId;
            badgeLoader.directLoad = false;
            BadgeSnapshot badge = (BadgeSnapshot) badgeLoader.createObservable().blockingGet();
            if (((AbstractOrgConfig) badge.orgConfig).phoneNumberRequired) {
                // Each list element is used as a DeviceBadgeItem. A match needs both the same
                // device uuid and the ACTIVATED status.
                for (DeviceBadgeItem bind : (List<DeviceBadgeItem>) (List) badge.deviceBadgeItems) {
                    if (((DeviceInfo) bind.deviceEntity).deviceUuid.equals(deviceUuid)
                            && bind.status == AuthState.AuthStage.ACTIVATED) {
                        RevokeAccessTask deactivation = badgeRepository.session;
                        deactivation.setOrgId(deviceId);
                        // The revoke completes before the throw, so error 10007 reaches the
                        // observer only after access is removed. If the revoke itself fails, its
                        // error is raised instead. In either case the badgeStore step at the end
                        // does not run.
                        deactivation.buildCompletable().blockingAwait();
                        throw new ErrorCodeException(10007);
                    }
                }
            }

            ((ByProviderHolder) activationApi).badgeApiProvider.get().deleteDeviceBinding(deviceId, deviceUuid, deviceId).blockingAwait();
        } else {
            int pin = uuidResolver.findPosition(deviceId, deviceUuid);
            ((ByProviderHolder) activationApi).badgeApiProvider.get().deleteBadgeFromDevice(deviceId, pin, deviceId).blockingAwait();
        }

        // retryCount carries the id for the badgeStore call. Its emitted value is discarded; only
        // completion or failure matters.
        badgeStore.retryCount = deviceId;
        badgeStore.createObservable().ignoreElement().blockingAwait();
    }

    public DeviceActivationTask withDevice(int orgCode, String deviceUuid) {
        // A null uuid is rejected here, before any task runs, rather than failing later in the
        // equals comparison.
        if (deviceUuid == null) {
            throw new IllegalArgumentException("Invalid device uuid");
        }
        this.deviceId = orgCode;
        this.deviceUuid = deviceUuid;
        return this;
    }

    public DeviceActivationTask setParams(int orgCode, String deviceUuid) {
        return withDevice(orgCode, deviceUuid);
    }


}
