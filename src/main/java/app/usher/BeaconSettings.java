/*
 * Gives QR-code badge entries an identity based only on type and badgeId, and builds modified
 * copies as QrCodeEntity objects that carry the other fields over.
 */
package app.usher;

import java.util.Map;

public abstract class BeaconSettings extends BaseQrCodeEntity {
    public BeaconSettings(String rawContent, int type, String summary, String detail, int orgId, int badgeId, boolean permissionGrantedForever, boolean permissionGranted, boolean requirePermissionToUploadScannedData, String title, String message, String extra, Map<String, String> extras) {
        super(rawContent, type, summary, detail, orgId, badgeId, permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData, title, message, extra, extras);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Any BadgeItem is accepted and cast to BadgeMessage; rawContent, title, flags and the
        // rest are ignored, so two entries with the same type and badgeId are equal.
        if (object instanceof BadgeItem) {
            BadgeItem badgeItem = (BadgeItem) object;
            int type = this.type;
            boolean equal = false;

            if (type == ((BadgeMessage) badgeItem).type && this.badgeId == ((BadgeMessage) badgeItem).badgeId) {
                equal = true;
            }

            return equal;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal entries hash alike; example: type 1 and
        // badgeId 2 give (1 ^ 1000003) * 1000003 ^ 2.
        return (this.type ^ 0xF4243) * 1000003 ^ this.badgeId;
    }

    @Override
    public final BadgeItem withType(int type) {
        return new QrCodeEntity(this.rawContent, this.type, this.summary, this.detail, this.orgId, type, this.permissionGrantedForever, this.permissionGranted, this.requirePermissionToUploadScannedData, this.title, this.message, this.extra, this.extras);
    }

    @Override
    public final BadgeItem withFlags(boolean permissionGranted, boolean permissionGrantedForever) {
        // The arguments arrive as granted then forever, but they are passed in the constructor's
        // own order, forever first.
        return new QrCodeEntity(this.rawContent, this.type, this.summary, this.detail, this.orgId, this.badgeId, permissionGrantedForever, permissionGranted, this.requirePermissionToUploadScannedData, this.title, this.message, this.extra, this.extras);
    }

    @Override
    public final BadgeItem withBadgeId(String badgeId) {
        return new QrCodeEntity(this.rawContent, this.type, this.summary, badgeId, this.orgId, this.badgeId, this.permissionGrantedForever, this.permissionGranted, this.requirePermissionToUploadScannedData, this.title, this.message, this.extra, this.extras);
    }
}
