/*
 * Loads the current enrollment state, blocking until it arrives, and when that state is active at
 * the NTP time, starts follow-up loads for its badge before returning it.
 */
package app.usher;

public class TaskRunner {
  public UsherCodeRepository dispatcher;
  public SyncedKeyLoader state;
  public ItemLoader cache;
  public final Settings2 repository;


  public TaskRunner(SyncedKeyLoader loader, Settings2 activationApi, ItemLoader cachedUserInformation, UsherCodeRepository usherCodeRepository) {
    this.state = loader;
    this.repository = activationApi;
    this.cache = cachedUserInformation;
    this.dispatcher = usherCodeRepository;
  }

  public EnrollmentState loadItem(int retryCount) {
    this.state.retryCount = retryCount;
    EnrollmentState currentState = this.state.load().blockingGet();
    if (currentState.isActiveAt(((NtpClock) this.repository).getNtpTimeSeconds())) {
      // An active state must be a BadgeSnapshot or this cast throws; cached items load only if its
      // badge has a key, while the usher code loads regardless.
      BadgeSnapshot activatedEnrollmentState = (BadgeSnapshot) currentState;
      if (((BadgeStatusEntity) activatedEnrollmentState.badgeStatus).hasKey) {
        this.cache.loadCachedItems(true, activatedEnrollmentState.badgeId);
      }
      this.dispatcher.loadUsherCode(activatedEnrollmentState.badgeId);
    }
    return currentState;
  }
}
