package app.usher;

/**
 * The device state monitor as its holders keep it. It declares no methods: holders cast it to
 * {@link LocationStateMonitor}.
 */
public interface Marker2 {
}
