/*
 * Builds an access request for one badge and hands it to the access service as a single-value
 * stream. withBadge must run before createObservable, which reads the stored badge's tag code and
 * id.
 */
package app.usher;

public class AccessRequestTask extends BaseLoader<StatusMessage2> {

  public EventSink service;
  public JsonModel2 badge;

  public AccessRequestTask(TaskExecutor taskExecutor, SchedulerHolder scheduler, EventSink service) {
    super(taskExecutor, scheduler);
    this.service = service;
  }

  public AccessRequestTask withBadge(JsonModel2 rb) {
    // Integer.MIN_VALUE marks a badge without an id, so such a badge is refused here and never
    // sent.
    if (((BadgeDetails) rb).badgeId == Integer.MIN_VALUE) {
      throw new RuntimeException("Badge Id should be presented");
    }
    this.badge = rb;
    return this;
  }

  @Override public io.reactivex.Single<StatusMessage2> createObservable() {
    BadgeDetails details = (BadgeDetails) badge;
    SdkOptions.Builder builder = SdkOptions.createDefaults();
    builder.setUrl(details.tagCode);
    builder.setCode(details.badgeId);
    builder.setEnabled(true);
    builder.setDebug(true);
    builder.setVerbose(true);
    return ((AccessService) service).requestAccess(builder.build());
  }
}
