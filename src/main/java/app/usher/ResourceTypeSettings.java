package app.usher;

/**
 * The settings of a key resource, as its "settings" JSON object is read: a
 * {@link KeyResourceSettings} holding the resource's layout.
 */
public abstract class ResourceTypeSettings extends KeyResourceSettings {

    public ResourceTypeSettings(AbstractAdapter layout) {
        super(layout);
    }
}
