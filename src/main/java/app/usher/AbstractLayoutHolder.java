package app.usher;

/**
 * The resource settings that {@link LayoutHolder} reads and writes; the layout lives in
 * {@link KeyResourceSettings}.
 */
public abstract class AbstractLayoutHolder extends ResourceTypeSettings {

    public AbstractLayoutHolder(AbstractAdapter layout) {
        super(layout);
    }
}
