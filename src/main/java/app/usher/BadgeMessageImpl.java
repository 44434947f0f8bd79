package app.usher;

import java.util.Map;

/**
 * The scanned badge item the badge message builder builds: the same values as a QrCodeEntity,
 * in the same constructor order.
 */
public final class BadgeMessageImpl extends BeaconSettings {
    public BadgeMessageImpl(String rawContent, int type, String qrcodeType, String serverUrl, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String qrcode, String redirectUri, String badgeCode, Map<String, String> params) {
        super(rawContent, type, qrcodeType, serverUrl, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, qrcode, redirectUri, badgeCode, params);
    }
}
