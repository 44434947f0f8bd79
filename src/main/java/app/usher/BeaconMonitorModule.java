package app.usher;

/**
 * The beacon monitor service's module; the graph takes all it builds from the app component.
 */
public class BeaconMonitorModule {
}
