package app.usher;

import java.util.List;

/**
 * The backed-up server list as the cloud-server backup reads it: servers is the list of
 * installation entries (the same list as {@link CloudServerInstanceDto#cloudServerList}).
 */
public abstract class BaseCloudServerList extends CloudServerListResponse {
    public List<CloudServer> servers;
}
