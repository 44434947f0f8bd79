package app.usher;

/**
 * The observer of the tracking workflow's first beacon scan, which starts the rest:
 * {@link ChannelListObserver}.
 */
public class TrackingStartObserver extends ChannelListObserver {
    public TrackingStartObserver(ConnectionController controller) {
        super(controller);
    }
}
