package app.usher;

import java.util.Map;

/**
 * The scanned badge item under the name the access session controller reads its type, raw
 * content, badge id and org id by; {@link BadgeMessage} holds every field.
 */
public abstract class BadgeEventData extends BadgeItemData {

    public BadgeEventData(String rawContent, int type, String title, String message, int orgId, int badgeId,
            boolean permissionGrantedForever, boolean permissionGranted,
            boolean requirePermissionToUploadScannedData, String detail, String note, String label,
            Map<String, String> attributes) {
        super(rawContent, type, title, message, orgId, badgeId, permissionGrantedForever, permissionGranted,
                requirePermissionToUploadScannedData, detail, note, label, attributes);
    }
}
