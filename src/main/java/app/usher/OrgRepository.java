package app.usher;

/**
 * The org details loader (ItemLoader2) under the name the org screens' wiring gives it: it loads
 * one organization's basic info by id.
 */
public class OrgRepository extends ItemLoader2 {

  public OrgRepository(TaskExecutor executor, SchedulerHolder config, KeyDetailListener listener) {
    super(executor, config, listener);
  }
}
