/*
 * Immutable holder of nine strings and one boolean with value-based equality. Every field is
 * public and final and is set once in the constructor, and any of the strings may be null. equals,
 * hashCode and toString all cover the same ten fields. Two instances with equal fields therefore
 * compare equal and hash alike.
 */
package app.usher;

public abstract class BadgeDetailHeaderParam extends GradientConfig {
    /**
     * Stores the arguments as given, with no null checks. Null strings are allowed because equals
     * and hashCode treat null as a value of its own.
     */
    public BadgeDetailHeaderParam(String employeeFullName, String employeeTitle, String textColor, String backgroundImageUrl, String backgroundImageUrlChecksum, String backgroundColor, boolean showGradient, String profilePhotoChecksum, String employeeNameInitial, String profilePhotoUrl) {
        this.employeeFullName = employeeFullName;
        this.employeeTitle = employeeTitle;
        this.textColor = textColor;
        this.backgroundImageUrl = backgroundImageUrl;
        this.backgroundImageUrlChecksum = backgroundImageUrlChecksum;
        this.backgroundColor = backgroundColor;
        this.showGradient = showGradient;
        this.profilePhotoChecksum = profilePhotoChecksum;
        this.employeeNameInitial = employeeNameInitial;
        this.profilePhotoUrl = profilePhotoUrl;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same object short-circuits to true. Otherwise each string is compared
        // null-safely: two nulls count as equal, and null against non-null counts as unequal. The
        // boolean is compared with ==, and && stops at the first field that differs.
        return o == this || o instanceof GradientConfig && (employeeFullName == null ? ((BadgeDetailHeaderParam) o).employeeFullName == null : employeeFullName.equals(((BadgeDetailHeaderParam) o).employeeFullName)) && (employeeTitle == null ? ((BadgeDetailHeaderParam) o).employeeTitle == null : employeeTitle.equals(((BadgeDetailHeaderParam) o).employeeTitle)) && (textColor == null ? ((BadgeDetailHeaderParam) o).textColor == null : textColor.equals(((BadgeDetailHeaderParam) o).textColor)) && (backgroundImageUrl == null ? ((BadgeDetailHeaderParam) o).backgroundImageUrl == null : backgroundImageUrl.equals(((BadgeDetailHeaderParam) o).backgroundImageUrl)) && (backgroundImageUrlChecksum == null ? ((BadgeDetailHeaderParam) o).backgroundImageUrlChecksum == null : backgroundImageUrlChecksum.equals(((BadgeDetailHeaderParam) o).backgroundImageUrlChecksum)) && (backgroundColor == null ? ((BadgeDetailHeaderParam) o).backgroundColor == null : backgroundColor.equals(((BadgeDetailHeaderParam) o).backgroundColor)) && (showGradient == ((BadgeDetailHeaderParam) o).showGradient) && (profilePhotoChecksum == null ? ((BadgeDetailHeaderParam) o).profilePhotoChecksum == null : profilePhotoChecksum.equals(((BadgeDetailHeaderParam) o).profilePhotoChecksum)) && (employeeNameInitial == null ? ((BadgeDetailHeaderParam) o).employeeNameInitial == null : employeeNameInitial.equals(((BadgeDetailHeaderParam) o).employeeNameInitial)) && (profilePhotoUrl == null ? ((BadgeDetailHeaderParam) o).profilePhotoUrl == null : profilePhotoUrl.equals(((BadgeDetailHeaderParam) o).profilePhotoUrl));
    }

    @Override
    public int hashCode() {
        // For each field in turn, the running value is multiplied by 1000003 and the field's hash
        // is XORed in, so field order matters. Example: with employeeFullName null, after the
        // first field h is 1 × 1000003 ^ 0 = 1000003. int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (employeeFullName == null) ? 0 : employeeFullName.hashCode();
        h *= 1000003;
        h ^= (employeeTitle == null) ? 0 : employeeTitle.hashCode();
        h *= 1000003;
        h ^= (textColor == null) ? 0 : textColor.hashCode();
        h *= 1000003;
        h ^= (backgroundImageUrl == null) ? 0 : backgroundImageUrl.hashCode();
        h *= 1000003;
        h ^= (backgroundImageUrlChecksum == null) ? 0 : backgroundImageUrlChecksum.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the same values Boolean.hashCode returns for true and false.
        h ^= showGradient ? 1231 : 1237;
        h *= 1000003;
        h ^= (profilePhotoChecksum == null) ? 0 : profilePhotoChecksum.hashCode();
        h *= 1000003;
        h ^= (employeeNameInitial == null) ? 0 : employeeNameInitial.hashCode();
        h *= 1000003;
        h ^= (profilePhotoUrl == null) ? 0 : profilePhotoUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields appearing as the text null.
        return "BadgeDetailHeaderViewModelParam{"
                + "employeeFullName=" + employeeFullName + ", "
                + "employeeTitle=" + employeeTitle + ", "
                + "textColor=" + textColor + ", "
                + "backgroundImageUrl=" + backgroundImageUrl + ", "
                + "backgroundImageUrlCheckSum=" + backgroundImageUrlChecksum + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "showGradient=" + showGradient + ", "
                + "profilePhotoChecksum=" + profilePhotoChecksum + ", "
                + "employeeNameInitial=" + employeeNameInitial + ", "
                + "profilePhotoUrl=" + profilePhotoUrl
                + "}";
    }

    /**
     * Callers read these fields directly. Because they are final they cannot change after
     * construction, so an instance's hashCode stays stable.
     */
    public final String employeeFullName;
    public final String employeeTitle;
    public final String textColor;
    public final String backgroundImageUrl;
    public final String backgroundImageUrlChecksum;
    public final String backgroundColor;
    public final boolean showGradient;
    public final String profilePhotoChecksum;
    public final String employeeNameInitial;
    public final String profilePhotoUrl;
}
