package app.usher;

/**
 * The masked phone number loader (MaskedPhonePresenter) under the name the code screen's wiring
 * gives it.
 */
public class ScanLogRepository extends MaskedPhonePresenter {

    public ScanLogRepository(TaskExecutor executor, SchedulerHolder scheduler, PrefixMatcher matcher) {
        super(executor, scheduler, matcher);
    }
}
