/*
 * Handles desktop pairing and auto-approval for badges on the current server. pairComputer sends a
 * pairing request built from the computer's params and this device's details. buildPairing turns a
 * pairing reply into an entity, storeCredentials writes that entity's credentials to preferences,
 * and submitDesktopCredentials later reads them back for an unlock request. Auto-approve answers
 * are fetched only for the current server and cached as a flag plus a timestamp, which the
 * overridden hooks expose. Every key includes the hash of the current token's server URL, so
 * entries saved under another server are not found.
 */
package app.usher;

import java.util.Map;

public class DesktopApprovalRepository extends AutoApproveCache {
    public final javax.inject.Provider<BadgeApi> apiProvider;
    public final DataSource sessionSource;
    public final TaggedMarker deviceInfo;
    public final UserDataStore preferences;
    public final Settings settings;
    public final long cacheTimeout;

    public DesktopApprovalRepository(javax.inject.Provider<BadgeApi> apiProvider,
                                     UserDataStore preferences,
                                     Settings settings,
                                     DataSource sessionSource,
                                     TaggedMarker deviceInfo,
                                     long cacheTimeout) {

        this.apiProvider = apiProvider;
        this.sessionSource = sessionSource;
        this.deviceInfo = deviceInfo;
        this.preferences = preferences;
        this.settings = settings;
        this.cacheTimeout = cacheTimeout;
        // The base class gets the same store, clock and lifetime through its own fields, so both
        // layers read and write one preference store.
        this.store = preferences;
        this.clock = settings;
        this.cacheDuration = cacheTimeout;
    }

    @Override
    public String getCachedResponse(int badgeId) {
        return getAutoApproveValue(badgeId);
    }

    @Override
    public String timestampKey(int badgeId) {
        return autoApproveCacheKey(badgeId);
    }

    @Override
    public Boolean fromCache(String response) {
        return parseFlag(response);
    }

    @Override
    public io.reactivex.Single<Boolean> requestAutoApprove(String serverUrl, int badgeId) {
        return checkAutoApprove(serverUrl, badgeId);
    }

    public io.reactivex.Completable submitDesktopCredentials(String computerId, int badgeId, String desktopPublicKey) {
        DesktopUnlockParam unlockRequest = new DesktopUnlockParam();
        unlockRequest.sessionId = desktopPublicKey;
        unlockRequest.badgeId = String.valueOf(badgeId);
        // These keys match the ones storeCredentials writes only when computerId and badgeId equal
        // those of the stored pairing. The desktop public key is sent as the session id.
        unlockRequest.username = preferences.getValue(buildKey("key_desktop_username", ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl, computerId, badgeId));
        unlockRequest.password = preferences.getValue(buildKey("key_desktop_password", ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl, computerId, badgeId));
        return apiProvider.get().updateComputerPassword(unlockRequest, badgeId);
    }

    public final BaseModel3 unwrapPairingRequest(retrofit2.Response<BaseModel3> response) {
        return response.body();
    }

    /**
     * A reply counts as approved unless its status is 1. The flag and the current clock time are
     * then stored together. Any error, including a failed request or a failed write, yields false.
     */
    public io.reactivex.Single<Boolean> approveAndCache(int badgeId) {
        return apiProvider.get()
                .verifyCode(badgeId)
                .map(this::unwrapAutoApprove)
                .doOnSuccess(approved -> {
                    String key = autoApproveKey(badgeId);
                    preferences.setValue(key, String.valueOf(approved));
                    preferences.setValue(autoApproveCacheKey(badgeId), String.valueOf(((TrueTimeClock) settings).currentTime()));
                })
                .onErrorReturnItem(Boolean.valueOf(false));
    }

    /**
     * Example: a server URL hashing to 42 with badge 7 gives "key_desktop_auto_approve427"; a
     * negative hash keeps its minus sign.
     */
    public final String autoApproveKey(int badgeId) {
        return "key_desktop_auto_approve" +
                ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl.hashCode() +
                badgeId;
    }

    /**
     * This is the timestamp key read through timestampKey. approveAndCache writes it in the same
     * step as the flag.
     */
    public final String autoApproveCacheKey(int badgeId) {
        return "key_desktop_auto_approve_cache_ts" +
                ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl.hashCode() +
                badgeId;
    }

    public final Boolean unwrapAutoApprove(retrofit2.Response<AutoApproveStatus> response) {
        AutoApproveStatus status = response.body();
        // A null body counts as not approved, as does a status of 1.
        return status != null && ((AutoApproveStatusImpl) status).status != 1;
    }

    public final boolean unwrapBoolean(retrofit2.Response<Boolean> response) {
        Boolean result = response.body();
        // A missing body gives false instead of throwing.
        return result != null && result;
    }

    public final io.reactivex.Single<Boolean> checkAutoApprove(String id, int selected) {
        String serverUrl = ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl;

        // A request goes out only when the given URL is the current server's. Any other URL gives
        // false at once, with no request and no cache write.
        boolean isLatest = serverUrl.equals(id);

        if (isLatest) {
            return approveAndCache(selected);
        }

        return io.reactivex.Single.just(Boolean.valueOf(false));
    }

    public final boolean parseFlag(String flag) {
        // Boolean.valueOf gives true only for "true" in any letter case; null or any other text
        // gives false.
        return Boolean.valueOf(flag);
    }

    public static Boolean alwaysAccept(DesktopPairing pairing) {
        return true;
    }

    /**
     * Each required value is checked in turn, and the first null throws NullPointerException
     * naming it before any request is built. guid, pk and pid come from params; the device id,
     * name and type come from the device details.
     */
    public io.reactivex.Single<Boolean> pairComputer(int badgeId, Map<String, String> params) {
        Integer badge = badgeId;
        String computerGuid = params.get("guid");
        if (computerGuid == null) {
            throw new NullPointerException("Null computerGuid");
        }
        String computerPublicKey = params.get("pk");
        if (computerPublicKey == null) {
            throw new NullPointerException("Null computerPublicKey");
        }
        String deviceId = ((DeviceDetails) deviceInfo).getDeviceId();
        if (deviceId == null) {
            throw new NullPointerException("Null deviceId");
        }
        String deviceName = ((DeviceDetails) deviceInfo).getDeviceName();
        if (deviceName == null) {
            throw new NullPointerException("Null deviceName");
        }
        String devicePublicKey = params.get("pk");
        if (devicePublicKey == null) {
            throw new NullPointerException("Null devicePublicKey");
        }
        String deviceType = ((DeviceDetails) deviceInfo).deviceType;
        if (deviceType == null) {
            throw new NullPointerException("Null deviceType");
        }
        String pairingId = params.get("pid");
        if (pairingId == null) {
            throw new NullPointerException("Null pairingId");
        }
        String missing = "";
        if (badge == null) {
            missing = missing + " badgeId";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        ComputerPairingRequest request = new ComputerPairingRequest(computerGuid, computerPublicKey, badge,
                devicePublicKey, pairingId, deviceName, deviceId, deviceType);
        return apiProvider.get().pairMobileComputer(request).map(this::unwrapBoolean);
    }

    /**
     * The response must be a DesktopPairingResponse, or the cast throws. A null guid, username or
     * password throws NullPointerException, and then nothing is built.
     */
    public DesktopPairing buildPairing(int badgeId, BaseModel3 response) {
        Integer badge = badgeId;
        DesktopPairingResponse response2 = (DesktopPairingResponse) response;
        String computerGuid = response2.computerGuid;
        if (computerGuid == null) {
            throw new NullPointerException("Null computerGuid");
        }
        String username = response2.username;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        String password = response2.password;
        if (password == null) {
            throw new NullPointerException("Null password");
        }
        String missing = "";
        if (badge == null) {
            missing = missing + " badgeId";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new DesktopPairingEntity(username, computerGuid, password, badge);
    }

    public final void storeCredentials(DesktopPairing response) {
        // The keys combine the current server URL, the computer guid and the badge id;
        // submitDesktopCredentials rebuilds the same keys to read the values back.
        DesktopPairingEntity data = (DesktopPairingEntity) response;

        String user = buildKey("key_desktop_username",
                ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl,
                data.computerGuid,
                data.badgeId);
        preferences.setValue(user, data.username);

        String pass = buildKey("key_desktop_password",
                ((ServerToken) ((ServerTokenRepository) sessionSource).getCurrentToken()).serverUrl,
                data.computerGuid,
                data.badgeId);
        preferences.setValue(pass, data.password);
    }

    public final String buildKey(String field, String userId, String machineId, int badgeId) {
        // Example: a user id hashing to 42, machine "pc1", badge 7 and field
        // "key_desktop_username" give "42pc17key_desktop_username".
        return String.valueOf(userId.hashCode()) + machineId + badgeId + field;
    }

    /**
     * Returns the text approveAndCache stored for this badge on the current server; parseFlag
     * turns it back into a flag.
     */
    public final String getAutoApproveValue(int badgeId) {
        return preferences.getValue(autoApproveKey(badgeId));
    }
}
