/*
 * Holds eight nullable badge strings fixed in the constructor, plus five more fields that only
 * copy some of those strings, and gives the type value equality. Because the copies are final and
 * taken from the same arguments, they always agree with their sources, so equals and hashCode use
 * only the eight constructor values. Concrete instances come from BadgeEntityValue, which adds
 * parceling and rebuilds objects through this constructor.
 */
package app.badge.model;

import androidx.annotation.Nullable;

public abstract class BadgeEntity extends Badge {
    public BadgeEntity(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phone, @Nullable String department, @Nullable String displayName, @Nullable String imageUrl, @Nullable String badgeCode) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.department = department;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.badgeCode = badgeCode;
        // Both headline and fullName take displayName, subtitle takes imageUrl, photoKey takes
        // email and photoUrl takes lastName. None of these five are parcelled, so they are derived
        // again from these arguments on every construction, including when an object is
        // unparcelled.
        this.headline = displayName;
        this.subtitle = imageUrl;
        this.photoKey = email;
        this.fullName = displayName;
        this.photoUrl = lastName;
    }

    @Nullable
    public final String firstName;
    @Nullable
    public final String lastName;
    @Nullable
    public final String email;
    @Nullable
    public final String phone;
    @Nullable
    public final String department;
    @Nullable
    public final String displayName;
    @Nullable
    public final String imageUrl;
    @Nullable
    public final String badgeCode;
    /**
     * The values under the names the code validation result screen reads. By position the eight
     * values are the profile's enrolled phone number, photo URL, photo checksum, name initials,
     * org name, full name, title and email address, so the full name is the headline and the title
     * the subtitle.
     */
    @Nullable
    public final String headline;
    @Nullable
    public final String subtitle;
    @Nullable
    public final String photoKey;
    @Nullable
    public final String fullName;
    @Nullable
    public final String photoUrl;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Badge) {
            // Any Badge argument is cast to BadgeEntity. Strings are compared null-safely, so two
            // nulls count as equal.
            BadgeEntity that = (BadgeEntity) o;
            return ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                    && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
                    && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
                    && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                    && ((this.department == null) ? (that.department == null) : this.department.equals(that.department))
                    && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
                    && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl))
                    && ((this.badgeCode == null) ? (that.badgeCode == null) : this.badgeCode.equals(that.badgeCode));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is multiplied in and then xored, with 1000003 as the factor and 0 for null.
        // For example, with every field null the value is 1000003 after the first step, and each
        // later step only multiplies, wrapping on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (department == null) ? 0 : department.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (badgeCode == null) ? 0 : badgeCode.hashCode();
        return h;
    }
}
