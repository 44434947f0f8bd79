package app.usher;

/**
 * The sorted local badge list as the current-device deletion screen builds it.
 */
public class DeletionRequestFactory extends SortedItemLoader {
    public DeletionRequestFactory(AppMarker accountSource, DeviceDescriptor deviceDescriptor) {
        super(accountSource, (Callback) deviceDescriptor);
    }
}
