package app.usher;

/**
 * One entry of the cloud server list: the server instances of one device, its uuid and the
 * position of its current server. The values are {@link AbstractCloudServerListItem}s.
 */
public abstract class CloudServer {
}
