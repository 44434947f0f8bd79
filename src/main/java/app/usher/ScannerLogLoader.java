/*
 * Loads the current server's scanner log entries and pairs each one with a short display time.
 * createObservable reads the entries through loadScannerLogs on subscribe, maps each one with
 * toEntry, and collects them into one list. toEntry needs displayTimeFormatter, which only the
 * second constructor sets; the first constructor sets timeFormatter instead.
 */
package app.usher;

import java.util.List;

public class ScannerLogLoader extends BaseLoader<List<ScannerLogModel>> {
    public ScannerLogSource dataSource;
    public IdExtractor3 timeFormatter;
    /**
     * Formats each entry's creation time for the list.
     */
    public Tagged2 displayTimeFormatter;

    public ScannerLogLoader(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, IdExtractor3 timeFormatter, ScannerLogSource dataSource) {
        super(taskExecutor, schedulerHolder);
        this.dataSource = dataSource;
        this.timeFormatter = timeFormatter;
    }

    /**
     * The form the history screen builds it in: the log store third, the display time formatter
     * fourth.
     */
    public ScannerLogLoader(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ConfigMarker2 dataSource, Tagged2 displayTimeFormatter) {
        super(taskExecutor, schedulerHolder);
        this.dataSource = (ScannerLogSource) dataSource;
        this.displayTimeFormatter = displayTimeFormatter;
    }

    @Override
    public io.reactivex.Single<List<ScannerLogModel>> createObservable() {
        return io.reactivex.Observable.fromCallable(this::loadScannerLogs)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .map((io.reactivex.functions.Function<BeaconAttributes, ScannerLogModel>) this::toEntry)
                .toList();
    }

    public final ScannerLogModel toEntry(BeaconAttributes entity) {
        // Example: a createdAt of 1500 becomes 1 by integer division before formatting.
        String time = ((DateTimeSetup) displayTimeFormatter).formatShortDate(((BaseScannerLogEntity) entity).createdAt / 1000L);
        if (time == null) {
            throw new NullPointerException("Null displayTime");
        }
        String missing = "";
        if (entity == null) {
            missing = missing + " scannerLogEntity";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        return new ScannerLogModel(entity, time);
    }

    public final List<BeaconAttributes> loadScannerLogs() {
        ScannerLogRepository repository = (ScannerLogRepository) dataSource;
        // Entries are looked up by the hash of the current token's server URL, so each server has
        // its own log. dataSource must be a ScannerLogRepository, or the cast throws.
        int userHash = ((ServerToken) ((ServerTokenRepository) repository.sessionSource).getCurrentToken()).serverUrl.hashCode();
        return ((ScannerLogDao) repository.dao).findByUser(userHash);
    }
}
