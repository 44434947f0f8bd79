/*
 * Immutable geographic condition: a point with a name, a radius, and a length in a named unit,
 * compared by value over those six fields. The constructor rejects a null name or unit. It also
 * copies name, radius and length into address, radiusMeters and radiusValue, so readers using
 * either set of names get the same data. equals, hashCode and toString ignore the copies, which
 * never differ from their sources.
 */
package app.usher;

public abstract class LocationConditionEntity extends GeoUtils.GeoPoint {
  public final double latitude;
  
  public final String name;
  
  public final float radius;
  
  public final String unit;
  
  public final int length;
  
  public final double longitude;
  
  /**
   * radius and length under the names the spot detail reads: the radius in meters, and the same
   * radius in the given unit.
   */
  public final float radiusMeters;

  public final int radiusValue;

  /**
   * name, the place's address as the location restriction page shows it.
   */
  public final String address;
  
  /**
   * Arguments come in the order latitude, name, radius, unit, length, longitude. Name is checked
   * before unit, so when both are null the message is "Null name".
   */
  public LocationConditionEntity(double paramDouble1, String paramString1, float paramFloat, String paramString2, int paramInt, double paramDouble2) {
    this.latitude = paramDouble1;
    if (paramString1 != null) {
        this.name = paramString1;
        this.address = paramString1;
        this.radius = paramFloat;
        this.radiusMeters = paramFloat;
        if (paramString2 != null) {
            this.unit = paramString2;
            this.length= paramInt;
            this.radiusValue = paramInt;
            this.longitude = paramDouble2;
            return;
        } 
        throw new NullPointerException("Null unit");
    } 
    throw new NullPointerException("Null name");
  }
  
  public boolean equals(Object o) {
      LocationConditionEntity g;
      if (o == this) {
          return true;
      } if (!(o instanceof LocationConditionEntity)) {
          return false;
      }
      GeoUtils.GeoPoint g2 = (GeoUtils.GeoPoint) o;
      // Floating fields are compared by bit pattern, so two NaN latitudes count as equal while 0.0
      // and -0.0 do not, which keeps equals consistent with hashCode.
      if (Double.doubleToLongBits(latitude) == Double.doubleToLongBits((g = (LocationConditionEntity)g2).latitude)
          && name.equals(g.name)
          && Float.floatToIntBits(radius) == Float.floatToIntBits(g.radius)
          && unit.equals(g.unit)
          && length == g.length
          && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(g.longitude)) {

          return true;
      }
      return false;
  }
  
  /**
   * Each double is folded to an int as its high 32 bits XOR its low 32 bits. The hash starts from
   * that latitude value XOR 0xF4243, which equals 1000003. Name, radius and unit are each mixed in
   * by multiplying by 1000003 and XORing. Longitude and length are XORed in at the same last step,
   * before one final multiply.
   */
  public int hashCode() {
      long l = Double.doubleToLongBits(latitude);
      return ((int) (Double.doubleToLongBits(longitude) >>> 32L ^ Double.doubleToLongBits(longitude)) ^
        (((((int) (l >>> 32L ^ l) ^ 0xF4243) * 1000003 ^
        name.hashCode()) * 1000003 ^
        Float.floatToIntBits(radius)) * 1000003 ^
        unit.hashCode()) * 1000003 ^
        length) * 1000003;
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("LocationConditionEntity{");
    stringBuilder.append("latitude=");
    stringBuilder.append(this.latitude);
    stringBuilder.append(", ");
    stringBuilder.append("name=");
    stringBuilder.append(this.name);
    stringBuilder.append(", ");
    // The label reads radiusInMeter, but the value printed is the radius field.
    stringBuilder.append("radiusInMeter=");
    stringBuilder.append(this.radius);
    stringBuilder.append(", ");
    stringBuilder.append("unit=");
    stringBuilder.append(this.unit);
    stringBuilder.append(", ");
    stringBuilder.append("length=");
    stringBuilder.append(this.length);
    stringBuilder.append(", ");
    stringBuilder.append("longitude=");
    stringBuilder.append(this.longitude);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }
}
