/*
 * An immutable value holding a restricted location point, its preformatted distance text, a
 * numeric distance and a map zoom. Equality and hashing cover those four fields. The display text
 * serves as both the item's name and its distance text.
 */
package app.usher;

public final class LocationRestrictionModel extends NamedItem2 {

  public final GeoUtils.GeoPoint restrictedLocationConditionItem;
  public final String displayDistance;
  public final int distance;
  public final float zoom;
  /**
   * restrictedLocationConditionItem under the name the location restriction page reads.
   */
  public final GeoUtils.GeoPoint condition;

  public LocationRestrictionModel(GeoUtils.GeoPoint restrictedLocationConditionItem, String displayDistance, int distance, float zoom) {
    this.restrictedLocationConditionItem = restrictedLocationConditionItem;
    this.displayDistance = displayDistance;
    this.distance = distance;
    this.zoom = zoom;
    // condition holds the same reference as restrictedLocationConditionItem, so the two can never
    // differ.
    this.condition = restrictedLocationConditionItem;
  }

  /**
   * The preformatted distance, as the location restriction page's description shows it.
   */
  public String getDistanceText() {
    return displayDistance;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so this matches only LocationRestrictionModel. condition is left out
    // because it always equals the compared point.
    if (o instanceof LocationRestrictionModel) {
      NamedItem2 that = (NamedItem2) o;
      // Zoom is compared by its bit pattern, so NaN equals NaN, while 0.0f and -0.0f are unequal.
      return (this.restrictedLocationConditionItem.equals(((LocationRestrictionModel) that).restrictedLocationConditionItem))
           && (this.displayDistance.equals(((LocationRestrictionModel) that).displayDistance))
           && (this.distance == ((LocationRestrictionModel) that).distance)
           && (Float.floatToIntBits(this.zoom) == Float.floatToIntBits(((LocationRestrictionModel) that).zoom));
    }
    return false;
  }

  @Override
  public String getName() {
    // Gives the same text as getDistanceText.
    return this.displayDistance;
  }

  @Override
  public int hashCode() {
    // Each field in turn is multiplied by 1000003 and XORed, in the same order equals uses, so
    // equal objects hash alike. The first step gives 1000003 ^ point hash.
    int h = 1;
    h *= 1000003;
    h ^= this.restrictedLocationConditionItem.hashCode();
    h *= 1000003;
    h ^= this.displayDistance.hashCode();
    h *= 1000003;
    h ^= this.distance;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.zoom);
    return h;
  }

  @Override
  public String toString() {
    return "LocationRestrictionModel{"
        + "restrictedLocationConditionItem=" + restrictedLocationConditionItem + ", "
        + "displayDistance=" + displayDistance + ", "
        + "distance=" + distance + ", "
        + "zoom=" + zoom
        + "}";
  }
}
