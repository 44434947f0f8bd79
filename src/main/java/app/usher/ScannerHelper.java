package app.usher;

/**
 * The report data loader as the data consumer hands it to its scanner manager.
 */
public class ScannerHelper extends ReportDataLoader {
    public ScannerHelper(TaskExecutor executor, SchedulerHolder scheduler, Callback4 l, BadgeRecoveryTask cacheStore, AccessSessionController errorMapper, BadgeSyncTask2 sessionLoader, BadgeFetchTask pollLoader, OrgDetailLoader eventSink, NetworkRequest2 loader, FeatureEnabledTask schemaLoader, UsherDataLoader requestFactory, IdentifierValidator statsRecorder) {
        super(executor, scheduler, l, cacheStore, errorMapper, sessionLoader, pollLoader, eventSink, loader, schemaLoader, requestFactory, statsRecorder);
    }
}
