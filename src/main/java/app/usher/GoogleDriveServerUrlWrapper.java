/*
 * Value holder for a non-null list of cloud servers; its equality, hash and text form all depend
 * on that list alone.
 */
package app.usher;

import java.util.List;

public abstract class GoogleDriveServerUrlWrapper extends BaseMarker2 {
    public final List<CloudServer> cloudServerList;

    public GoogleDriveServerUrlWrapper(List<CloudServer> cloudServerList) {
        if (cloudServerList == null) {
            throw new NullPointerException("Null cloudServerList");
        }
        this.cloudServerList = cloudServerList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two wrappers are equal when their lists are equal under List.equals, so both element
        // order and the elements themselves count.
        if (obj instanceof BaseMarker2) {
            return this.cloudServerList.equals(((GoogleDriveServerUrlWrapper) obj).cloudServerList);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps the hash derived from the list's hash only, so equal lists give
        // equal hashes.
        return this.cloudServerList.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ServerUrlWrapperGoogleDrive{cloudServerList=");
        sb.append(this.cloudServerList);
        sb.append("}");
        return sb.toString();
    }
}
