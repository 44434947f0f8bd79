package app.usher;

/**
 * SyncTask under the name ConsumeInboxEntityActivity builds it by: syncs the inbox entity, sends
 * its reply and rewrites the cached inbox pages.
 */
public class ConsumeInboxEntityUseCase extends SyncTask {

    public ConsumeInboxEntityUseCase(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, ItemOutcomeUseCase inboxRepository, IdentifierValidator identifierValidator, ActionValidator entityMapper, NotificationCache deviceInfoProvider, PresenterDependencies entityProcessor) {
        super(taskExecutor, schedulerHolder, inboxRepository, identifierValidator, entityMapper, deviceInfoProvider, entityProcessor);
    }
}
