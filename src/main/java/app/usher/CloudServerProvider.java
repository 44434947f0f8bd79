package app.usher;

/**
 * The backed-up server list as it is stored in the cloud: one entry per installation.
 */
public abstract class CloudServerProvider extends BaseCloudServerList {
}
