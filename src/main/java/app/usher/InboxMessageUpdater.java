package app.usher;

/**
 * PolicyLoader under the name ConsumeInboxEntityActivity builds it by: reloads a page of the
 * badge state and applies the validator to it.
 */
public class InboxMessageUpdater extends PolicyLoader {

    public InboxMessageUpdater(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ItemOutcomeUseCase inboxRepository, ActionValidator entityMapper) {
        super(taskExecutor, schedulerHolder, inboxRepository, entityMapper);
    }
}
