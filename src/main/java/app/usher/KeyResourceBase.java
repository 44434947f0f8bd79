package app.usher;

/**
 * The key resource that {@link AutoValue_Resource} builds, under the name its adapter reads it by;
 * the values live in {@link KeyResource}.
 */
public abstract class KeyResourceBase extends KeyResourceItem {

    public KeyResourceBase(String resourceName, String resourceId) {
        super(resourceName, resourceId);
    }
}
