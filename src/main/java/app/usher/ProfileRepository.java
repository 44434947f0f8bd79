package app.usher;

/**
 * The app logger as Usher.init and the profile screens read it from the component: one instance
 * serves as the error reporter of the key validation loader and the logger of the beacon state
 * machine. {@link AppLogger} holds it.
 */
public interface ProfileRepository extends Callback4, ErrorReporter, PasscodeVerifierImpl {
}
