/*
 * Immutable value holding a badge's first name, group and last name. Two of them are equal when
 * all three fields match, and the hash and string form are built from the same three fields.
 */
package app.usher;

public abstract class BadgeInfoBean extends BaseUsherModel {

    public final String firstName;

    public final String group;

    public final String lastName;

    public BadgeInfoBean(String firstName, String group, String lastName) {
        this.firstName = firstName;
        this.group = group;
        this.lastName = lastName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BadgeInfoBean) {
            BadgeInfoBean that = (BadgeInfoBean) o;
            // Each field is compared null-safely, so two nulls count as equal; instanceof lets any
            // BadgeInfoBean subclass compare equal on these fields alone.
            return (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
                    && (this.group == null ? that.group == null : this.group.equals(that.group))
                    && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before folding in each field with XOR, where a null field adds 0;
        // int overflow simply wraps, and an all-null bean always gets the same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.firstName == null) ? 0 : this.firstName.hashCode();
        h$ *= 1000003;
        h$ ^= (this.group == null) ? 0 : this.group.hashCode();
        h$ *= 1000003;
        h$ ^= (this.lastName == null) ? 0 : this.lastName.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "BadgeInfoBean{"
                + "firstName=" + firstName + ", "
                + "group=" + group + ", "
                + "lastName=" + lastName
                + "}";
    }

}
