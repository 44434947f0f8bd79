/*
 * Serves item pages by passing each page number straight to the wrapped BeaconCache and returning
 * its result.
 */
package app.usher;

public class DelegatingPageSource implements ItemsRepository {

  public final BeaconCache source;

  public DelegatingPageSource(BeaconCache source) {
    this.source = source;
  }

  @Override
  public io.reactivex.Single<EnrollmentState> fetchItems(int page) {
    return source.fetchItems(page);
  }
}
