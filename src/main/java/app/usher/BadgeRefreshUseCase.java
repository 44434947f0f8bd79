package app.usher;

import java.util.Collections;
import java.util.List;

/**
 * Loads the e-mail addresses of the stored badges that the badge recovery screen suggests.
 */
public class BadgeRefreshUseCase extends EmailValidationTask {
    /**
     * The suggestions when no badge is stored.
     */
    public static final List<String> DEFAULT = Collections.emptyList();

    public BadgeRefreshUseCase(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, ListPageLoader accountRepository) {
        super(threadExecutor, postExecutionThread, accountRepository);
    }
}
