/*
 * Value type whose identity is its non-null status string alone.
 */
package app.usher;

public abstract class StatusModel extends NamedObject {
    public final String status;

    @Override
    public boolean equals(Object object) {
        // Only status is compared, so instances of different subclasses with the same status count
        // as equal.
        if (object == this) {
            return true;
        } else if (!(object instanceof StatusModel)) {
            return false;
        }
        StatusModel b = (StatusModel) object;
        return status.equals(b.status);
    }

    public StatusModel(String status) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }
    
    /**
     * Mixes only status, so equal objects get equal hashes.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= status.hashCode();
        return h;
    }

}
