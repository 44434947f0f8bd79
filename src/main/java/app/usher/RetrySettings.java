package app.usher;

/**
 * The post-execution thread as the beacon enter use case takes it.
 */
public interface RetrySettings extends ConfigMarker5 {
}
