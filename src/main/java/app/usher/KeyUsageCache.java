package app.usher;

/**
 * The active badges of a beacon's organisation: {@link ItemSelectionTask}.
 */
public class KeyUsageCache extends ItemSelectionTask {
    public KeyUsageCache(TaskExecutor executor, SchedulerHolder thread, ItemOutcomeUseCase badge,
            IntListUseCase badgeIds, BadgeIdsTask orgBadges) {
        super(executor, thread, badge, badgeIds, orgBadges);
    }
}
