package app.usher;

/**
 * The location repository under the name the main screen gives it: the account sync fetches the
 * current server's location through it. Every DefaultTagged is one.
 */
public interface NotificationRepository extends Tagged {
}
