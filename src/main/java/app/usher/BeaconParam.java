package app.usher;

public abstract class BeaconParam {

  /**
   * Setters return the builder so calls can be chained before build.
   */
  public abstract static class Builder {
    public abstract Builder setMajor(int major);
    public abstract Builder setBeaconName(String beaconName);
    public abstract BeaconParam build();
    public abstract Builder setMinor(int minor);
    public abstract Builder setProximityId(String proximityId);
  }
}
