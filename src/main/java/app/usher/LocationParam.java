/*
 * Value object that pairs a badge id with a required list of Location2 entries and gives them
 * field-wise equals and hashCode. Its builder checks that both values were set before it creates a
 * BadgeLocationData.
 */
package app.usher;

import java.util.List;

public abstract class LocationParam extends QueryBuilder {

  public final int badgeId;
  public final List<Location2> locationData;

  public LocationParam(int badgeId, List<Location2> locationData) {
    this.badgeId = badgeId;
    if (locationData == null) {
      throw new NullPointerException("Null locationData");
    }
    // The list is stored as passed, not copied.
    this.locationData = locationData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QueryBuilder) {
      QueryBuilder that = (QueryBuilder) o;
      // Compares both fields; locationData needs no null guard, because the constructor rejects
      // null.
      return this.badgeId == ((LocationParam) that).badgeId
          && this.locationData.equals(((LocationParam) that).locationData);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= badgeId;
    h *= 1000003;
    h ^= locationData.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LocationParam{"
        + "badgeId=" + badgeId + ", "
        + "locationData=" + locationData
        + "}";
  }

  public static final class Builder extends QueryBuilder.LocationParamBuilder {
    /**
     * Boxed so that build can tell a badgeId that was never set apart from a set value of 0.
     */
    public Integer badgeId;
    public List<Location2> locationData;

    @Override
    public QueryBuilder.LocationParamBuilder setCount(int v) {
      badgeId = v;
      return this;
    }

    @Override
    public QueryBuilder.LocationParamBuilder setItems(List<Location2> v) {
      if (v == null) {
        throw new NullPointerException("Null locationData");
      }
      this.locationData = v;
      return this;
    }

    @Override
    public QueryBuilder build() {
      // Collects every missing property before failing.
      String missing = "";
      if (this.badgeId == null) {
        missing = "" + " badgeId";
      }
      if (locationData == null) {
        missing = missing + " locationData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // badgeId is unboxed here; the check above guarantees it is not null.
      return new BadgeLocationData(this.badgeId, locationData);
    }
  }
}
