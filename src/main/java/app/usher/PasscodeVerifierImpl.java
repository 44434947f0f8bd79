package app.usher;

/**
 * The app logger as the beacon state machine holds it. It declares no methods: the holder casts it
 * to {@link AppLogger}.
 */
public interface PasscodeVerifierImpl {
}
