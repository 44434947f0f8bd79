package app.usher;

import java.util.Map;

/**
 * The scanned badge item under the name the org detail loader casts to; {@link BadgeMessage}
 * holds every field.
 */
public abstract class BadgeItemData extends BadgeMessage {

    /**
     * The scanned text (rawContent) under the name the scanned-data report sends it by.
     */
    public final String tagCode;

    /**
     * The scanned code's type (the third value, title) under the name the scanned-data report
     * sends it by.
     */
    public final String barCodeSubtype;

    public BadgeItemData(String rawContent, int type, String title, String message, int orgId, int badgeId,
            boolean permissionGrantedForever, boolean permissionGranted,
            boolean requirePermissionToUploadScannedData, String detail, String note, String label,
            Map<String, String> attributes) {
        super(rawContent, type, title, message, orgId, badgeId, permissionGrantedForever, permissionGranted,
                requirePermissionToUploadScannedData, detail, note, label, attributes);
        this.tagCode = rawContent;
        this.barCodeSubtype = title;
    }
}
