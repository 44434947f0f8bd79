package app.usher;

import java.util.Map;

/**
 * Only rawContent must be non-null here; title, message, detail, note, label and attributes may be
 * null.
 */
public abstract class BadgeMessage extends BadgeItem {
    public final String rawContent;
    public final int type;
    public final String title;
    public final String message;
    public final int orgId;
    public final int badgeId;
    public final boolean permissionGrantedForever;
    public final boolean permissionGranted;
    public final boolean requirePermissionToUploadScannedData;
    public final String detail;
    public final String note;
    public final String label;
    public final Map<String, String> attributes;
    /**
     * The fourth value (detail, the server URL), under the name the data consumer reads: the
     * server the scanned data is meant for.
     */
    public final String id;
    /**
     * label under the name the badge code's readers (recovery, item list, report) use.
     */
    public final String extra;

    public BadgeMessage(String rawContent, int type, String title, String detail, int orgId, int badgeId,
            boolean permissionGrantedForever, boolean permissionGranted,
            boolean requirePermissionToUploadScannedData, String note, String message, String label,
            Map<String, String> attributes) {
        if (rawContent == null) {
            throw new NullPointerException("Null rawContent");
        }
        this.rawContent = rawContent;
        this.type = type;
        this.title = title;
        this.message = message;
        this.orgId = orgId;
        this.badgeId = badgeId;
        this.permissionGrantedForever = permissionGrantedForever;
        this.permissionGranted = permissionGranted;
        this.requirePermissionToUploadScannedData = requirePermissionToUploadScannedData;
        this.detail = detail;
        this.id = detail;
        this.note = note;
        this.label = label;
        this.extra = label;
        this.attributes = attributes;
    }

    /**
     * Fields are boxed so that null means "not set". This lets build tell an unset int or boolean
     * from a real 0 or false.
     */
    public static final class BadgeMessageBuilder extends BadgeItem.Builder {
        public String rawContent;
        public Integer type;
        public String title;
        public String message;
        public Integer orgId;
        public Integer badgeId;
        public Boolean permissionGrantedForever;
        public Boolean permissionGranted;
        public Boolean requirePermissionToUploadScannedData;
        public String detail;
        public String note;
        public String label;
        public Map<String, String> attributes;
        /**
         * The server url, code and redirect uri of a deep link, under the names the deep link
         * parser sets. In QrCodeEntity's order they are the fourth, tenth and eleventh values, so
         * build() passes them in the places of message, detail and note.
         */
        public String serverInfo;
        public String qrcode;
        public String redirectUri;
        /**
         * The attributes map under the name the usher data loader sets it by (the C2 key=value
         * pairs); build() passes it in the place of attributes.
         */
        public Map<String, String> extra;
        /**
         * The badge id and the upload-permission flag under the names BadgeItem.newBuilder sets
         * their defaults by; build() takes each only where the value itself was not set.
         */
        public Integer secondaryType;
        public Boolean permissionRequested;

        @Override
        public BadgeItem.Builder setOrgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        /**
         * The scanned text or link itself, which both parsers pass under this name.
         */
        @Override
        public BadgeItem.Builder setLabel(String label) {
            this.rawContent = label;
            return this;
        }

        /**
         * Requires rawContent, type, orgId, badgeId and the three permission flags; the text
         * fields and attributes are optional. All missing names are listed together, e.g. "Missing
         * required properties: type orgId".
         */
        @Override
        public BadgeItem build() {
            if (badgeId == null) {
                badgeId = secondaryType;
            }
            if (requirePermissionToUploadScannedData == null) {
                requirePermissionToUploadScannedData = permissionRequested;
            }
            String missing = "";
            if (this.rawContent == null) {
                missing = "" + " rawContent";
            }
            if (type == null) {
                missing = missing + " type";
            }
            if (orgId == null) {
                missing = missing + " orgId";
            }
            if (badgeId == null) {
                missing = missing + " badgeId";
            }
            if (permissionGrantedForever == null) {
                missing = missing + " permissionGrantedForever";
            }
            if (permissionGranted == null) {
                missing = missing + " permissionGranted";
            }
            if (requirePermissionToUploadScannedData == null) {
                missing = missing + " requirePermissionToUploadScannedData";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            if (serverInfo != null) {
                message = serverInfo;
            }
            if (qrcode != null) {
                detail = qrcode;
            }
            if (redirectUri != null) {
                note = redirectUri;
            }
            if (extra != null) {
                attributes = extra;
            }
            // Unboxing the Integer and Boolean fields here cannot hit null, because each was
            // checked above.
            return new BadgeMessageImpl(this.rawContent, type, title, message, orgId, badgeId,
                    permissionGrantedForever, permissionGranted, requirePermissionToUploadScannedData,
                    detail, note, label, attributes);
        }

        /**
         * The org id, which the parsers read from the code or link and pass under this name; the
         * kind of code goes through setSecondaryType.
         */
        @Override
        public BadgeItem.Builder setType(int type) {
            this.orgId = type;
            return this;
        }

        /**
         * Null is rejected at once rather than at build time.
         */
        @Override
        public BadgeItem.Builder setRawContent(String rawContent) {
            if (rawContent == null) {
                throw new NullPointerException("Null rawContent");
            }
            this.rawContent = rawContent;
            return this;
        }

        @Override
        public BadgeItem.Builder setSecondaryType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public BadgeItem.Builder setBadgeId(String label) {
            this.label = label;
            return this;
        }
    }
}
