/*
 * Immutable value holding a pair of doubles for the location, a list of region request ids and an
 * event type. A builder takes all three values up front, and equals, hashCode and toString all
 * work from those same three fields.
 */
package app.usher;

import java.util.List;

public final class LocationRequestParam extends BadgeLoginUseCase.ParentScope {
  public LocationRequestParam(Pair2<Double, Double> location, List<String> regionRequestIdList, Transition2 eventType) {
    this.location = location;
    this.regionRequestIdList = regionRequestIdList;
    this.eventType = eventType;
  }

  /**
   * Starts a param of the three fields; build() makes it.
   */
  public static Builder builder(Pair2<Double, Double> location, List<String> regionRequestIdList, Transition2 eventType) {
    return new Builder(location, regionRequestIdList, eventType);
  }

  /**
   * Holds the three values from construction. build() can be called repeatedly, and each call
   * returns a new param with the same values.
   */
  public static final class Builder {
    public final Pair2<Double, Double> location;
    public final List<String> regionRequestIdList;
    public final Transition2 eventType;

    public Builder(Pair2<Double, Double> location, List<String> regionRequestIdList, Transition2 eventType) {
      this.location = location;
      this.regionRequestIdList = regionRequestIdList;
      this.eventType = eventType;
    }

    public LocationRequestParam build() {
      return new LocationRequestParam(location, regionRequestIdList, eventType);
    }
  }

  public final Pair2<Double, Double> location;

  public final List<String> regionRequestIdList;

  public final Transition2 eventType;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches only another LocationRequestParam and compares all three fields with equals. A null
    // field in this object throws NullPointerException here and in hashCode.
    if (o instanceof LocationRequestParam) {
      BadgeLoginUseCase.ParentScope that = (BadgeLoginUseCase.ParentScope) o;
      return (this.location.equals(((LocationRequestParam) that).location))
          && (this.regionRequestIdList.equals(((LocationRequestParam) that).regionRequestIdList))
          && (this.eventType.equals(((LocationRequestParam) that).eventType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash. The result therefore depends on field order, and equal params hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= regionRequestIdList.hashCode();
    h$ *= 1000003;
    h$ ^= eventType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Param{"
        + "location=" + location + ", "
        + "regionRequestIdList=" + regionRequestIdList + ", "
        + "eventType=" + eventType
        + "}";
  }

}
