package app.usher;

/**
 * Whether a passcode is set.
 */
public interface PasscodeHelper {
    Boolean isEnrolled();
}
