package app.usher;

/**
 * Where the scan history loader reads the scanner log from. The rows are read through
 * {@link ScannerLogRepository}.
 */
public interface ScannerLogSource {
}
