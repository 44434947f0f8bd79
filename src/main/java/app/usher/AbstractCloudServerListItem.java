/*
 * Holds a server list, a uuid and a current-server number in final fields, rejecting a null list
 * or uuid at construction. Equality and hashing both use exactly these three fields, so they agree
 * on which items match.
 */
package app.usher;

import java.util.List;

public abstract class AbstractCloudServerListItem extends AbstractModule {

    public AbstractCloudServerListItem(List<BaseModel5> serverInstanceBeanList, String uuid, int currentServer) {
        if (serverInstanceBeanList == null) {
            throw new NullPointerException("Null serverInstanceBeanList");
        }
        this.serverInstanceBeanList = serverInstanceBeanList;
        if (uuid == null) {
            throw new NullPointerException("Null uuid");
        }
        this.uuid = uuid;
        // The inherited id gets the same uuid string, so it is non-null once construction
        // succeeds.
        this.id = uuid;
        this.currentServer = currentServer;
    }

    @Override
    public String toString() {
        return "CloudServerListItem{"
                + "serverInstanceBeanList=" + serverInstanceBeanList
                + ", uuid=" + uuid
                + ", currentServer=" + currentServer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass instance can match; the inherited id is not compared.
        if (o instanceof AbstractCloudServerListItem) {
            AbstractModule that = (AbstractModule) o;
            return (this.serverInstanceBeanList.equals(((AbstractCloudServerListItem) that).serverInstanceBeanList))
                    && (this.uuid.equals(((AbstractCloudServerListItem) that).uuid))
                    && (this.currentServer == ((AbstractCloudServerListItem) that).currentServer);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; with
        // currentServer 0, the last XOR leaves the value unchanged.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= serverInstanceBeanList.hashCode();
        h$ *= 1000003;
        h$ ^= uuid.hashCode();
        h$ *= 1000003;
        h$ ^= currentServer;
        return h$;
    }

    public final List<BaseModel5> serverInstanceBeanList;
    public final String uuid;
    public final int currentServer;
}
