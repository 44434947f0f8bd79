package app.usher;

/**
 * The device check that the push token sync asks before it syncs.
 */
public interface DefaultAccessEventListener {
    boolean isPlayServicesAvailable();
}
