package app.usher;

/**
 * The task runner under the name the legal consent screen gives it: ScanCheckTask runs the
 * consent request's badge check through it.
 */
public class ConsentService extends TaskRunner {
  public ConsentService(SyncedKeyLoader loader, Settings2 activationApi, ItemLoader cachedUserInformation, UsherCodeRepository usherCodeRepository) {
    super(loader, activationApi, cachedUserInformation, usherCodeRepository);
  }
}
