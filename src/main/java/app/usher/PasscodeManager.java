package app.usher;

/**
 * The passcode store (PasscodeStore) as the passcode saver takes it once a new passcode is stored.
 */
public interface PasscodeManager {

    void onPasscodeValid();

    void refreshPasscodeState();
}
