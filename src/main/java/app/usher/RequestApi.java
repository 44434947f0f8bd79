package app.usher;

/**
 * The org detail loader as the data consumer's view model is handed it: it sends the access
 * request of a scanned item.
 */
public class RequestApi extends OrgDetailLoader {
    public RequestApi(TaskExecutor taskExecutor, SchedulerHolder configMarker, EventSink repository, DeviceRecordResolver detailProvider, DeviceItemLookup orgHelper) {
        super(taskExecutor, configMarker, repository, detailProvider, orgHelper);
    }
}
