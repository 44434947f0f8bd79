/*
 * Empty abstract type joining BaseCloudServer with the ServerListItem interface.
 */
package app.usher;

public abstract class AbstractModule extends BaseCloudServer implements ServerListItem {
}
