package app.usher;

/**
 * The report data loader as the data consumer hands it to its scanner manager.
 */
public class ScannerHelper extends ReportDataLoader {
    public ScannerHelper(TaskExecutor executor, SchedulerHolder scheduler, Callback4 errorHandler, BadgeRecoveryTask cacheStore, AccessSessionController errorMapper, BadgeSyncTask2 sessionLoader, BadgeFetchTask pollLoader, OrgDetailLoader eventSink, NetworkRequest2 pushLoader, FeatureEnabledTask schemaLoader, UsherDataLoader requestFactory, IdentifierValidator statsRecorder) {
        super(executor, scheduler, errorHandler, cacheStore, errorMapper, sessionLoader, pollLoader, eventSink, pushLoader, schemaLoader, requestFactory, statsRecorder);
    }
}
