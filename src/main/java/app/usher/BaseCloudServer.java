package app.usher;

/**
 * One installation's entry of the backed-up server list as the cloud-server backup matches it: id
 * is the installation's uuid.
 */
public abstract class BaseCloudServer extends CloudServerInstance {
    public String id;
}
