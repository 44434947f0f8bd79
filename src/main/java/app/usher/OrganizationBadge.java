/*
 * Immutable pair of an organization name and its display properties, either of which may be null,
 * with value equality over both fields.
 */
package app.usher;

public abstract class OrganizationBadge extends BaseEventStore {

    public final String organizationName;

    public final String displayProperties;

    public OrganizationBadge(String organizationName, String displayProperties) {
        this.organizationName = organizationName;
        this.displayProperties = displayProperties;
    }

    @Override
    public String toString() {
        return "OrganizationBadge{"
                + "name=" + organizationName + ", "
                + "displayProperties=" + displayProperties
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrganizationBadge) {
            OrganizationBadge that = (OrganizationBadge) o;
            // Each field is compared null-safely, so two badges with null names count as equal
            // when their display properties also match.
            return ((this.organizationName == null) ?
                    (that.organizationName == null) : this.organizationName.equals(that.organizationName))
                    && ((this.displayProperties == null) ?
                    (that.displayProperties == null) : this.displayProperties.equals(that.displayProperties));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the order equals compares them, multiplying by 1000003 before each XOR;
        // a null field contributes 0, keeping the hash consistent with null-safe equality.
        int h = 1;
        h *= 1000003;
        h ^= (this.organizationName == null) ? 0 : this.organizationName.hashCode();
        h *= 1000003;
        h ^= (this.displayProperties == null) ? 0 : this.displayProperties.hashCode();
        return h;
    }
}
