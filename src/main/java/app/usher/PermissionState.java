package app.usher;

/**
 * The server's answer to a use-key call, as read from the response body.
 */
public interface PermissionState {
}
