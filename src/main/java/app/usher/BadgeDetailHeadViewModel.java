/*
 * Immutable value object holding the nine strings and one flag a badge detail header needs: the
 * employee's name, title and initial, the text and background colours, a background image and a
 * profile photo (each with a checksum string), and whether to draw a gradient. All fields are
 * final and set once by the package-private constructors, so only code in app.usher can build one.
 * equals, hashCode and toString all cover the same ten fields, so equal instances always hash
 * alike.
 */
package app.usher;

public final class BadgeDetailHeadViewModel extends BaseConfigHolder {
    public final String employeeFullName;
    public final String employeeTitle;
    /**
     * Colour values are held as the strings given; nothing here parses or checks them, so a
     * malformed value only shows up where it is applied.
     */
    public final String textColor;
    public final String backgroundImageUrl;
    /**
     * Kept beside its URL so both travel together; equals treats two models with the same URL but
     * different checksums as different.
     */
    public final String backgroundImageUrlChecksum;
    public final String backgroundColor;
    public final boolean showGradient;
    public final String profilePhotoChecksum;
    public final String employeeNameInitial;
    public final String profilePhotoUrl;

    /**
     * Stores each argument as given, with no null checks, so any field may be null; equals and
     * hashCode handle a null in every field.
     */
    BadgeDetailHeadViewModel(String employeeFullName, String employeeTitle, String textColor, String backgroundImageUrl, String backgroundImageUrlCheckSum, String backgroundColor, boolean showGradient, String profilePhotoChecksum, String employeeNameInitial, String profilePhotoUrl) {
        this.employeeFullName = employeeFullName;
        this.employeeTitle = employeeTitle;
        this.textColor = textColor;
        this.backgroundImageUrl = backgroundImageUrl;
        this.backgroundImageUrlChecksum = backgroundImageUrlCheckSum;
        this.backgroundColor = backgroundColor;
        this.showGradient = showGradient;
        this.profilePhotoChecksum = profilePhotoChecksum;
        this.employeeNameInitial = employeeNameInitial;
        this.profilePhotoUrl = profilePhotoUrl;
    }

    /**
     * The constructor as ModelMapper calls it, with an eleventh value that is always null and is
     * not kept.
     */
    BadgeDetailHeadViewModel(String employeeFullName, String employeeTitle, String textColor, String backgroundImageUrl, String backgroundImageUrlCheckSum, String backgroundColor, boolean showGradient, String profilePhotoChecksum, String employeeNameInitial, String profilePhotoUrl, Object unused) {
        this(employeeFullName, employeeTitle, textColor, backgroundImageUrl, backgroundImageUrlCheckSum, backgroundColor, showGradient, profilePhotoChecksum, employeeNameInitial, profilePhotoUrl);
    }

    @Override
    public String toString() {
        // Lists every field; the label for backgroundImageUrlChecksum is spelled with a capital S,
        // so search logs for that spelling.
        return "BadgeDetailHeadViewModel{employeeFullName=" + this.employeeFullName + ", employeeTitle=" + this.employeeTitle + ", textColor=" + this.textColor + ", backgroundImageUrl=" + this.backgroundImageUrl + ", backgroundImageUrlCheckSum=" + this.backgroundImageUrlChecksum + ", backgroundColor=" + this.backgroundColor + ", showGradient=" + this.showGradient + ", profilePhotoChecksum=" + this.profilePhotoChecksum + ", employeeNameInitial=" + this.employeeNameInitial + ", profilePhotoUrl=" + this.profilePhotoUrl + "}";
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut that makes x.equals(x) true without comparing any field.
        if (obj == this) {
            return true;
        }
        // Since the class is final, instanceof accepts only BadgeDetailHeadViewModel itself; a
        // null argument also fails here and returns false.
        if (!(obj instanceof BadgeDetailHeadViewModel)) {
            return false;
        }
        BaseConfigHolder other = (BaseConfigHolder) obj;
        String str = this.employeeFullName;
        // Each nested test compares one field null-safely: two nulls match, but a null and a
        // non-null do not. Any mismatch falls through to the final return false.
        if (str != null ? str.equals(((BadgeDetailHeadViewModel) other).employeeFullName) : ((BadgeDetailHeadViewModel) other).employeeFullName == null) {
            String str2 = this.employeeTitle;
            if (str2 != null ? str2.equals(((BadgeDetailHeadViewModel) other).employeeTitle) : ((BadgeDetailHeadViewModel) other).employeeTitle == null) {
                String str3 = this.textColor;
                if (str3 != null ? str3.equals(((BadgeDetailHeadViewModel) other).textColor) : ((BadgeDetailHeadViewModel) other).textColor == null) {
                    String str4 = this.backgroundImageUrl;
                    if (str4 != null ? str4.equals(((BadgeDetailHeadViewModel) other).backgroundImageUrl) : ((BadgeDetailHeadViewModel) other).backgroundImageUrl == null) {
                        String str5 = this.backgroundImageUrlChecksum;
                        if (str5 != null ? str5.equals(((BadgeDetailHeadViewModel) other).backgroundImageUrlChecksum) : ((BadgeDetailHeadViewModel) other).backgroundImageUrlChecksum == null) {
                            String str6 = this.backgroundColor;
                            if (str6 != null ? str6.equals(((BadgeDetailHeadViewModel) other).backgroundColor) : ((BadgeDetailHeadViewModel) other).backgroundColor == null) {
                                // The flag is checked between backgroundColor and
                                // profilePhotoChecksum, following declaration order.
                                if (this.showGradient != ((BadgeDetailHeadViewModel) other).showGradient) {
                                    return false;
                                }
                                String str7 = this.profilePhotoChecksum;
                                if (str7 != null ? str7.equals(((BadgeDetailHeadViewModel) other).profilePhotoChecksum) : ((BadgeDetailHeadViewModel) other).profilePhotoChecksum == null) {
                                    String str8 = this.employeeNameInitial;
                                    if (str8 != null ? str8.equals(((BadgeDetailHeadViewModel) other).employeeNameInitial) : ((BadgeDetailHeadViewModel) other).employeeNameInitial == null) {
                                        String str9 = this.profilePhotoUrl;
                                        // Last field: true is returned only when profilePhotoUrl
                                        // also matches, so all ten fields must agree.
                                        if (str9 == null) {
                                            if (((BadgeDetailHeadViewModel) other).profilePhotoUrl == null) {
                                                return true;
                                            }
                                        } else if (str9.equals(((BadgeDetailHeadViewModel) other).profilePhotoUrl)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order: start at 1000003, then for each field XOR in its hash
        // (0 for null) and multiply by 1000003, letting int overflow wrap. For example, a null
        // employeeFullName gives 1000003 ^ 0 = 1000003, which is then multiplied by 1000003.
        String str = this.employeeFullName;
        int i = 0;
        int hashCode = ((1000003 ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ (this.employeeTitle == null ? 0 : this.employeeTitle.hashCode());
        String str2 = this.textColor;
        // The flag contributes 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        int i2 = 1231;
        int hashCode2 = ((hashCode * 1000003) ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.backgroundImageUrl;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.backgroundImageUrlChecksum;
        int hashCode4 = ((hashCode3 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003) ^ (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
        if (!this.showGradient) {
            i2 = 1237;
        }
        int i3 = (hashCode4 * 1000003) ^ i2;
        String str5 = this.profilePhotoChecksum;
        int hashCode5 = ((i3 * 1000003) ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.employeeNameInitial;
        int hashCode6 = (hashCode5 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.profilePhotoUrl;
        // profilePhotoUrl is XORed in last with no final multiply; i stays 0 when it is null.
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode6 ^ i;
    }
}
