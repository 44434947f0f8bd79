/*
 * An immutable value holder for one scan result, with field-by-field equals, hashCode and
 * toString. The constructor rejects a null badgeName or backgroundColor. orgIconUrl may be null,
 * and every method handles that case.
 */
package app.badge.scanner;

public abstract class ScannerResultItemParam extends ScannerResultItem2 {
    /**
     * badgeId and status are kept as plain ints with no range check.
     */
    public final int badgeId;
    public final int status;
    public final String badgeName;
    public final String backgroundColor;
    public final String orgIconUrl;

    public ScannerResultItemParam(int badgeId, int status, String badgeName, String backgroundColor, String orgIconUrl) {
        this.badgeId = badgeId;
        this.status = status;
        if (badgeName == null) {
            throw new NullPointerException("Null badgeName");
        }
        this.badgeName = badgeName;
        if (backgroundColor == null) {
            throw new NullPointerException("Null backgroundColor");
        }
        this.backgroundColor = backgroundColor;
        this.orgIconUrl = orgIconUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two items are equal when all five fields match, and two null icon URLs count as equal.
        if (obj instanceof ScannerResultItem2) {
            ScannerResultItemParam other = (ScannerResultItemParam)obj;
            return this.badgeId == other.badgeId &&
                    this.status == other.status &&
                    this.badgeName.equals(other.badgeName) &&
                    this.backgroundColor.equals(other.backgroundColor) &&
                    (this.orgIconUrl == null ? other.orgIconUrl == null : this.orgIconUrl.equals(other.orgIconUrl));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used for every field
        int h = ((((badgeId ^ 0xf4243) * 1000003 ^ status) * 1000003 ^ badgeName.hashCode()) * 1000003
                ^ backgroundColor.hashCode()) * 1000003;
        // Each step XORs in a field and multiplies by 1000003, and a null URL contributes 0. Items
        // that equals treats as the same therefore hash alike.
        return h ^ (orgIconUrl == null ? 0 : orgIconUrl.hashCode());
    }

    @Override
    public String toString() {
        return "ScannerResultItemParam{badgeId=" + badgeId + ", status=" + status + ", badgeName=" + badgeName
                + ", backgroundColor=" + backgroundColor + ", orgIconUrl=" + orgIconUrl + "}";
    }
}
