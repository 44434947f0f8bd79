/*
 * Loads a list of enrollment states, choosing the source by pendingType. When pendingType is
 * Integer.MIN_VALUE, the token is first resolved remotely to a type code, which then picks the
 * local, org-list or ticket loader. Any other pendingType is used directly as the org id for the
 * org list.
 */
package app.usher;

import java.util.List;

public class ReviewLoader extends RetryableObservable<List<EnrollmentState>> {
  public ListItemsUseCase localLoader;
  public ListPageLoader ticketLoader;
  public OrgListTask cacheLoader;
  public UsherDataLoader remoteLoader;
  public OrgIdParser preferenceReader;
  public int pendingType;
  public String token;

  public ReviewLoader(TaskExecutor executor, ConfigMarker5 scheduler, UsherDataLoader dataLoader, ListPageLoader loader, ListItemsUseCase loader2, OrgListTask localSource, OrgIdParser reader) {
    super(executor, scheduler);
    this.remoteLoader = dataLoader;
    this.ticketLoader = loader;
    this.localLoader = loader2;
    this.cacheLoader = localSource;
    this.preferenceReader = reader;
  }

  @Override
  public io.reactivex.Single<List<EnrollmentState>> createObservable() {
    // MIN_VALUE means no type is known yet, so the token must be resolved first.
    if (this.pendingType == Integer.MIN_VALUE) {
      UsherDataLoader dataLoader = this.remoteLoader;
      dataLoader.usherData = this.token;
      // orgId is cleared so the remote lookup relies only on the token.
      dataLoader.orgId = null;
      return dataLoader.createObservable().map(CodeExtractor.INSTANCE).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Single>) this::loadByType);
    } else {
      OrgListTask orgListTask = this.cacheLoader;
      orgListTask.setOrgId(this.pendingType);
      return orgListTask.createObservable();
    }
  }

  public final io.reactivex.Single<List<EnrollmentState>> loadByType(Integer num) {
    // The Integer is unboxed for comparison, so a null code throws NullPointerException.
    if (num == 102) {
      return this.localLoader.createObservable();
    }
    if (num == 104 || num == 103 || num == 108) {
      OrgListTask orgListTask = this.cacheLoader;
      // The org id comes from segment 1 of the token, parsed as an int by the reader.
      orgListTask.setOrgId(this.preferenceReader.parseIntSegment(this.token, 1));
      return orgListTask.createObservable();
    } else if (num == 107) {
      return this.ticketLoader.createObservable();
    } else {
      // Codes such as 101 or 105 land here and end the single with an error.
      throw new RuntimeException("Not Supported Yet");
    }
  }
}
