package app.usher;

import java.util.Map;

/**
 * BadgeMessage's values under the names BeaconSettings and UsherDataLoader read them by, in
 * constructor order: summary is the third value, detail the fourth, title the tenth, message the
 * eleventh and extras the thirteenth (extra, the twelfth, is BadgeMessage's own).
 */
public abstract class BadgeMessageValue extends BadgeEventData {
    public final String summary;
    public final String detail;
    public final String title;
    public final String message;
    public final Map<String, String> extras;

    public BadgeMessageValue(String rawContent, int type, String summary, String detail, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String title, String message, String extra, Map<String, String> extras) {
        super(rawContent, type, summary, detail, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, title, message, extra, extras);
        this.summary = summary;
        this.detail = detail;
        this.title = title;
        this.message = message;
        this.extras = extras;
    }
}
