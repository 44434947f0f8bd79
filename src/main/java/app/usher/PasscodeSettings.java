package app.usher;

/**
 * The app passcode store as the passcode screens take it: whether a passcode is stored.
 */
public interface PasscodeSettings extends PasscodeListener {

    boolean hasPasscode();
}
