package app.usher;

/**
 * The badge search (DeviceListUseCase2) the badge message resolver searches with: the badges that
 * match filter within the org pageNumber.
 */
public class BadgeSearchUseCase extends DeviceListUseCase2 {

    public BadgeSearchUseCase(TaskExecutor executor, SchedulerHolder provider, BadgeAccessResolver mapper, ReviewLoader repository) {
        super(executor, provider, mapper, repository);
    }
}
