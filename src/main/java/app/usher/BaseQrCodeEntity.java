package app.usher;

import java.util.Map;

/**
 * BadgeMessage's values under the keys of the QrCodeEntity wire format, in constructor order:
 * qrcodeType is the third value, serverUrl the fourth, qrcode the tenth, redirectUri the
 * eleventh, badgeCode the twelfth and params the thirteenth.
 */
public abstract class BaseQrCodeEntity extends BadgeMessageValue {
    public final String qrcodeType;
    public final String serverUrl;
    public final String qrcode;
    public final String redirectUri;
    public final String badgeCode;
    public final Map<String, String> params;

    public BaseQrCodeEntity(String rawContent, int type, String qrcodeType, String serverUrl, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String qrcode, String redirectUri, String badgeCode, Map<String, String> params) {
        super(rawContent, type, qrcodeType, serverUrl, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, qrcode, redirectUri, badgeCode, params);
        this.qrcodeType = qrcodeType;
        this.serverUrl = serverUrl;
        this.qrcode = qrcode;
        this.redirectUri = redirectUri;
        this.badgeCode = badgeCode;
        this.params = params;
    }
}
