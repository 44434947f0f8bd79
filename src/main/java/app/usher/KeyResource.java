/*
 * Value type for a resource name and id pair, with equality, hashing and text form over both
 * fields.
 */
package app.usher;

/**
 * Represents a badge in a cloud settings.
 */
public abstract class KeyResource extends AbstractHolder2 {
    public final String resourceName;

    public final String resourceId;

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractHolder2) {
            AbstractHolder2 other = (AbstractHolder2) o;
            // Both fields must match; the constructor keeps them non-null, so equals is called on
            // them without null checks.
            return !resourceName.equals(((KeyResource) other).resourceName)
                    || !resourceId.equals(((KeyResource) other).resourceId) ? false : result;
        }
        return false;
    }

    public KeyResource(String resourceName, String resourceId) {
        // Null checks run in field order, so a call with both arguments null reports resourceName.
        if (resourceName == null) {
            throw new NullPointerException("Null resourceName");
        }
        this.resourceName = resourceName;
        if (resourceId == null) {
            throw new NullPointerException("Null resourceId");
        }
        this.resourceId = resourceId;
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, so this is ((nameHash ^ 1000003) * 1000003) ^ idHash
        // with int overflow wrapping; 0xf4243 is 1000003 in hex. Equal objects have equal fields
        // and therefore equal hashes.
        return (resourceName.hashCode() ^ 0xf4243) * 1000003 ^ resourceId.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("KeyResourceSettingsLayoutColumnKeyBean{resourceName=").append(resourceName)
                .append(", resourceId=").append(resourceId).append("}").toString();
    }
}
