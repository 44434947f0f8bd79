package app.usher;

/**
 * ListPageLoader under the name ManagePasscodeFragment takes it by: loads the badges of the
 * current server, page by page.
 */
public class BadgePickerRepository extends ListPageLoader {

    public BadgePickerRepository(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, PageLoader request, SortedItemLoader dataSource) {
        super(threadExecutor, postExecutionThread, request, dataSource);
    }
}
