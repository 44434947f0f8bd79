package app.usher;

/**
 * The badge reloader (TaskRunner) under the name the code screen's wiring gives it: once the code
 * is accepted, the badge and its keys are loaded again.
 */
public class PhoneCodeRequestRepository extends TaskRunner {

  public PhoneCodeRequestRepository(SyncedKeyLoader loader, Settings2 activationApi, ItemLoader cachedUserInformation, UsherCodeRepository usherCodeRepository) {
    super(loader, activationApi, cachedUserInformation, usherCodeRepository);
  }
}
