package app.usher;

/**
 * One server of an installation's entry in the backed-up server list.
 */
public interface ServerInstance {
}
