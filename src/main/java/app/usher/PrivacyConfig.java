/*
 * Abstract value holding four privacy flags, plus broadcastDiscoveryId, which mirrors
 * allowDiscoveryIdBroadcast. equals, hashCode and toString compare by value, and the builder
 * refuses to build until every flag is set.
 */
package app.usher;

public abstract class PrivacyConfig extends DefaultConfig {
  public PrivacyConfig(boolean appendRegion, boolean appendTime, boolean allowDiscoveryIdBroadcast, boolean appendLocation) {
    this.appendRegion = appendRegion;
    this.appendTime = appendTime;
    this.allowDiscoveryIdBroadcast = allowDiscoveryIdBroadcast;
    // The copy is made here, so the two fields can never differ, and equals and hashCode only need
    // to check allowDiscoveryIdBroadcast.
    this.broadcastDiscoveryId = allowDiscoveryIdBroadcast;
    this.appendLocation = appendLocation;
  }

  public final boolean appendRegion;

  public final boolean appendTime;

  public final boolean allowDiscoveryIdBroadcast;

  /**
   * allowDiscoveryIdBroadcast under the name the discovery id source reads.
   */
  public final boolean broadcastDiscoveryId;

  public final boolean appendLocation;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrivacyConfig) {
      DefaultConfig that = (DefaultConfig) o;
      return (this.appendRegion == ((PrivacyConfig) that).appendRegion)
          && (this.appendTime == ((PrivacyConfig) that).appendTime)
          && (this.allowDiscoveryIdBroadcast == ((PrivacyConfig) that).allowDiscoveryIdBroadcast)
          && (this.appendLocation == ((PrivacyConfig) that).appendLocation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each flag hashes to 1231 for true or 1237 for false, as Boolean.hashCode does. Each value is
    // mixed in by multiplying by 1000003 and then XORing, so flag order matters to the result.
    h$ ^= appendRegion ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= appendTime ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= allowDiscoveryIdBroadcast ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= appendLocation ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "PrivacyConfigureEntity{"
        + "appendRegion=" + appendRegion + ", "
        + "appendTime=" + appendTime + ", "
        + "allowDiscoveryIdBroadcast=" + allowDiscoveryIdBroadcast + ", "
        + "appendLocation=" + appendLocation
        + "}";
  }

  /**
   * The flags are boxed so that null can mean not yet set; each one must be assigned before build.
   */
  public static final class PrivacyConfigBuilder extends DefaultConfig.Builder {
    public Boolean appendRegion;
    public Boolean appendTime;
    public Boolean allowDiscoveryIdBroadcast;
    public Boolean appendLocation;

    @Override
    public DefaultConfig build() {
      // Collects the name of every unset flag instead of stopping at the first. With appendTime
      // and appendLocation unset, the message is "Missing required properties: appendTime
      // appendLocation". Once this check passes, the unboxing below cannot meet a null.
      String missing = "";
      if (appendRegion == null) {
        missing += " appendRegion";
      }
      if (appendTime == null) {
        missing += " appendTime";
      }
      if (allowDiscoveryIdBroadcast == null) {
        missing += " allowDiscoveryIdBroadcast";
      }
      if (appendLocation == null) {
        missing += " appendLocation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SearchOptions(appendRegion, appendTime, allowDiscoveryIdBroadcast, appendLocation);
    }
  }
}
