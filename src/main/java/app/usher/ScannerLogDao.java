package app.usher;

import java.util.List;

/**
 * Reads the scanner log table.
 */
public interface ScannerLogDao {
    /**
     * The log entries stored under the given server URL hash, newest first.
     */
    List<BeaconAttributes> findByUser(int userHash);
}
