package app.usher;

/**
 * Stateless mapper returning the orgId of a BeaconEntity input.
 */
public final class OrgIdExtractor implements i.c.h0.h_2 {
  public static final OrgIdExtractor INSTANCE = new OrgIdExtractor();

  private OrgIdExtractor() {
  }

  @Override
  public final Object apply(Object beaconEntity) {
    return ((BeaconEntity) beaconEntity).orgId;
  }
}
