package app.usher;

/**
 * One installation's entry of the backed-up server list, under the name the Drive server list
 * adapter reads its elements as.
 */
public abstract class CloudServerInstance extends CloudServer {
}
