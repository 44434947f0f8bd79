package app.usher;

/**
 * A key of a layout column, under the name the key layout builder reads it by; the values live in
 * {@link KeyResource}.
 */
public abstract class KeyResourceItem extends KeyResource {

    public KeyResourceItem(String resourceName, String resourceId) {
        super(resourceName, resourceId);
    }
}
