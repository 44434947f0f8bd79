package app.usher;

/**
 * The device state monitor as Usher.init hands it on: the Bluetooth, network and location state
 * that the key, region, advertiser and beacon loaders watch. {@link LocationStateMonitor} holds it.
 */
public interface DeviceRepository extends ScanCache {
}
