package app.usher;

/**
 * The organization loader (ItemLoader2) the badge message resolver loads an unmatched message's
 * org with: the org of itemId.
 */
public class OrganizationLoader extends ItemLoader2 {

    public OrganizationLoader(TaskExecutor executor, SchedulerHolder config, KeyDetailListener listener) {
        super(executor, config, listener);
    }
}
