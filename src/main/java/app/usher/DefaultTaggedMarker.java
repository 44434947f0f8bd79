package app.usher;

/**
 * The device id as the push token sync reads it.
 */
public interface DefaultTaggedMarker {
    String getDeviceUuid();
}
