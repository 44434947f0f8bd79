package app.usher;

/**
 * The basic information the server gives about an organisation: its name and whether it requires
 * login.
 */
public abstract class NotificationBase implements Organization {
}
