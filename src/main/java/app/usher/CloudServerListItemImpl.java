package app.usher;

import java.util.List;

/**
 * This installation's entry of the backed-up server list as the server list loader builds it: its
 * servers, its uuid and the index of its current server.
 */
public final class CloudServerListItemImpl extends AbstractCloudServerListItem {

    public CloudServerListItemImpl(List<? extends ServerInstance> serverInstanceBeanList, String uuid, int currentServer) {
        super((List) serverInstanceBeanList, uuid, currentServer);
    }
}
