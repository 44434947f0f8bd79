/*
 * Keeps passcode state in the user data store: whether a passcode is set, and a count of failed
 * verifications stored as text. refreshPasscodeState writes the session clock's current time into
 * the shared scan state's passcodeEnabled field.
 */
package app.usher;

public class PasscodeStore extends PasscodeRepository implements PasscodeSettings, PasscodeManager {
    public final Settings userSession;
    public final UserDataStore preferences;
    public final ScanState passcodeSettings;

    public PasscodeStore(Settings userSession, UserDataStore preferences, ScanState passcodeSettings) {
        super(preferences);
        this.userSession = userSession;
        this.preferences = preferences;
        this.passcodeSettings = passcodeSettings;
    }

    @Override
    public boolean hasPasscode() {
        return preferences.getValue("key_passcode") != null;
    }

    public int getFailureCount() {
        String count = preferences.getValue("key_passcode_verification_failure_count");
        // A missing or empty value counts as 0. Text that is not a number makes Integer.valueOf
        // throw NumberFormatException.
        return count != null && !count.equals("") ? Integer.valueOf(count).intValue() : 0;
    }

    public void resetFailureCount() {
        // Stores "0" instead of removing the key, and getFailureCount reads that back as 0.
        preferences.setValue("key_passcode_verification_failure_count", String.valueOf(0));
    }

    /**
     * A new valid passcode clears the failed attempts counted against the old one.
     */
    @Override
    public void onPasscodeValid() {
        resetFailureCount();
    }

    public void refreshPasscodeState() {
        passcodeSettings.passcodeEnabled = ((TrueTimeClock) userSession).currentTime();
    }

    /**
     * Whether a passcode is set, as hasPasscode tells.
     */
    @Override
    public Boolean isEnrolled() {
        return hasPasscode();
    }
}
