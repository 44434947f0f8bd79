package app.usher;

/**
 * The scanner log as the history loader reads it: sessionSource gives the current server, whose
 * URL hash keys the rows, and dao reads them.
 */
public class ScannerLogRepository implements ScannerLogSource {
    public final DataSource sessionSource;
    public final ScannerLogDao dao;

    public ScannerLogRepository(DataSource sessionSource, ScannerLogDao dao) {
        this.sessionSource = sessionSource;
        this.dao = dao;
    }
}
