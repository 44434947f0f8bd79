package app.usher;

/**
 * The passcode store (PasscodeStore) as the passcode verifier and the passcode screens take it:
 * the preferences the passcode and the failure count are kept in, and the count itself.
 */
public abstract class PasscodeRepository implements PasscodeListener, PasscodeHelper {
    /**
     * The preferences the passcode is kept in.
     */
    public final UserDataStore storage;

    public PasscodeRepository(UserDataStore storage) {
        this.storage = storage;
    }

    public abstract int getFailureCount();

    public abstract void resetFailureCount();

    public abstract void refreshPasscodeState();
}
