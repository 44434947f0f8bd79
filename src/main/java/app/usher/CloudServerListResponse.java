package app.usher;

import java.util.List;

/**
 * The backed-up server list as the server list loader ranks it when no entry matches this
 * installation: cloudServerList is the list of installation entries (the same list as
 * {@link CloudServerInstanceDto#cloudServerList}).
 */
public abstract class CloudServerListResponse extends UsherBaseProvider {
    public List<CloudServer> cloudServerList;
}
