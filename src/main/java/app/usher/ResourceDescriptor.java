/*
 * Abstract value type describing a resource by id, type, code and name. The constructor rejects a
 * null id or name, so equals and hashCode can call methods on both strings without checks.
 * Equality needs all four fields to match.
 */
package app.usher;

public abstract class ResourceDescriptor extends ModelBase {
    public final String resourceId;
    public final int resourceType;
    public final int resourceCode;
    public final String resourceName;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Because the test is instanceof, any two subclass instances with equal fields count as
        // equal.
        if (object instanceof ResourceDescriptor) {
            ResourceDescriptor other = (ResourceDescriptor) object;

            if (this.resourceId.equals(other.resourceId)
                    && this.resourceType == other.resourceType
                    && this.resourceCode == other.resourceCode
                    && this.resourceName.equals(other.resourceName)) {
                return true;
            }

            return false;
        }

        return false;
    }

    public ResourceDescriptor(String resourceId, int resourceType, int resourceCode, String resourceName) {
        // A null id or name throws NullPointerException naming the field, so every constructed
        // instance holds two non-null strings.
        if (resourceId == null) {
            throw new NullPointerException("Null resourceId");
        }
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.resourceCode = resourceCode;
        if (resourceName == null) {
            throw new NullPointerException("Null resourceName");
        }
        this.resourceName = resourceName;
    }

    @Override
    public int hashCode() {
        return (((this.resourceId.hashCode() ^ 0xF4243) * 1000003 ^ this.resourceType) * 1000003 ^ this.resourceCode) * 1000003 ^ this.resourceName.hashCode();
    }
}
