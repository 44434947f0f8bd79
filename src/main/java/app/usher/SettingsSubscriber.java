package app.usher;

/**
 * The tracking service's observer of each change of the tracking settings: {@link ResultSubscriber}.
 */
public class SettingsSubscriber extends ResultSubscriber {
    public SettingsSubscriber(LocationTrackingController controller) {
        super(controller);
    }
}
