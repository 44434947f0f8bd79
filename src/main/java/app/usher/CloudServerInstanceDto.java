/*
 * Wraps a non-null list of cloud servers as a value whose equality, hash and text depend only on
 * that list.
 */
package app.usher;

import java.util.List;

public abstract class CloudServerInstanceDto extends CloudServerProvider {

    public final List<CloudServer> cloudServerList;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CloudServerInstanceDto) {
            CloudServerProvider that = (CloudServerProvider) o;
            return (this.cloudServerList.equals(((CloudServerInstanceDto) that).cloudServerList));
        }
        return false;
    }

    /**
     * Throws on null, then stores the same list, without copying it, in this field, in the
     * inherited servers field and in the superclass field of the same name that this one hides.
     */
    public CloudServerInstanceDto(List<CloudServer> cloudServerList) {
        if (cloudServerList == null) {
            throw new NullPointerException("Null cloudServerList");
        }
        this.cloudServerList = cloudServerList;
        this.servers = cloudServerList;
        super.cloudServerList = cloudServerList;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An empty list hashes to 1, which gives 1000003 ^ 1 = 1000002.
        h ^= this.cloudServerList.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CloudServerInstanceDto{"
                + "cloudServerList=" + cloudServerList
                + "}";
    }
}
