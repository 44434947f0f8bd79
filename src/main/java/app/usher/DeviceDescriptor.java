package app.usher;

/**
 * The badge list cache as the current-device deletion screen names it; every {@link Callback} is
 * one.
 */
public interface DeviceDescriptor {
}
