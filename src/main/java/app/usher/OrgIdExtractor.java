/*
 * Stateless Rx mapper, shared as one instance, that turns a BeaconEntity into its orgId.
 */
package app.usher;

public final class OrgIdExtractor implements io.reactivex.functions.Function {
  public static final OrgIdExtractor INSTANCE = new OrgIdExtractor();

  private OrgIdExtractor() {
  }

  @Override
  public final Object apply(Object beaconEntity) {
    return ((BeaconEntity) beaconEntity).orgId;
  }
}
