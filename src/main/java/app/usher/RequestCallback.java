package app.usher;

/**
 * The app's logger under the name the badge detail screen gives it: the TOTP refresh presenter
 * logs through it. AppLogger is one.
 */
public interface RequestCallback extends Callback4 {
}
