package app.usher;

/**
 * Stores one scanner log entry for the current server.
 */
public interface ScanLogWriter {
    void onDataChanged(BeaconAttributes entry);
}
