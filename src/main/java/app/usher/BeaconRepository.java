package app.usher;

/**
 * The name the two inbox sources implement; ChoicePicker hands them out as NotificationSource.
 */
public interface BeaconRepository extends NotificationSource {
}
