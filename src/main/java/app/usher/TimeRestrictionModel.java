/*
 * Immutable value holding today's time ranges, a denied-all-day flag, the current time in seconds,
 * a display string, and the current time as an angle in both degrees and radians. The Measurement
 * accessors map onto these fields: isActive returns the flag, getScale the degrees and getWeight
 * the radians. equals and hashCode cover all six fields, so two models with the same values
 * compare equal.
 */
package app.usher;

import java.util.List;

/**
 * A time restriction settings model.
 */
public final class TimeRestrictionModel extends Measurement {

  /**
   * Kept as the caller passed it, so later changes to that list show in this model and in its
   * equals and hashCode.
   */
  public final List<Measurement.Builder> availableItemList;

  public final boolean deniedAllDay;

  public final long nowInSeconds;

  public final String sessionDisplayValue;

  public final float degreeOfNow;

  public final double radianOfNow;

  public TimeRestrictionModel(List<Measurement.Builder> availableItemList,
                              boolean deniedAllDay,
                              long nowInSeconds,
                              String sessionDisplayValue,
                              float degreeOfNow,
                              double radianOfNow) {
    this.availableItemList = availableItemList;
    this.deniedAllDay = deniedAllDay;
    this.nowInSeconds = nowInSeconds;
    this.sessionDisplayValue = sessionDisplayValue;
    this.degreeOfNow = degreeOfNow;
    this.radianOfNow = radianOfNow;
  }

  /**
   * The form the spot detail loader builds it in: today's time ranges and the boxed values it has
   * checked for null. The list is stored as passed, as above.
   */
  @SuppressWarnings("unchecked")
  public TimeRestrictionModel(List<TimeRangeItem> availableItemList,
                              Boolean deniedAllDay,
                              Long nowInSeconds,
                              String sessionDisplayValue,
                              Float degreeOfNow,
                              Double radianOfNow) {
    // Unboxing each wrapper throws NullPointerException if any of the five boxed arguments is
    // null.
    this((List<Measurement.Builder>) (List<? extends Measurement.Builder>) availableItemList,
        deniedAllDay.booleanValue(), nowInSeconds.longValue(), sessionDisplayValue,
        degreeOfNow.floatValue(), radianOfNow.doubleValue());
  }

  @Override
  public boolean isActive() {
    return deniedAllDay;
  }

  @Override
  public float getScale() {
    return degreeOfNow;
  }

  @Override
  public double getWeight() {
    return radianOfNow;
  }

  @Override
  public String toString() {
    return "TimeRestrictionModel{"
        + "availableItemList=" + availableItemList + ", "
        + "isDeniedAllDay=" + deniedAllDay + ", "
        + "nowInSeconds=" + nowInSeconds + ", "
        + "availableSessionDisplayValue=" + sessionDisplayValue + ", "
        + "degreeOfNowInSeconds=" + degreeOfNow + ", "
        + "radianOfNowInSeconds=" + radianOfNow
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another TimeRestrictionModel can be equal. Floats and doubles are compared by their bit
    // patterns, so NaN equals NaN but 0.0 and -0.0 differ.
    if (o instanceof TimeRestrictionModel) {
      Measurement n = (Measurement) o;
      TimeRestrictionModel model = (TimeRestrictionModel) n;
      return (availableItemList == null ? model.availableItemList == null
        : availableItemList.equals(model.availableItemList))
          && (deniedAllDay == model.deniedAllDay)
          && (nowInSeconds == model.nowInSeconds)
          && (sessionDisplayValue == null ? model.sessionDisplayValue == null
        : sessionDisplayValue.equals(model.sessionDisplayValue))
          && (Float.floatToIntBits(degreeOfNow) == Float.floatToIntBits(model.degreeOfNow))
          && (Double.doubleToLongBits(radianOfNow) == Double.doubleToLongBits(model.radianOfNow));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field with XOR. Overflow simply wraps, and the
    // booleans use 1231 and 1237.
    int h = 1;
    h *= 1000003;
    h ^= (availableItemList == null) ? 0 : availableItemList.hashCode();
    h *= 1000003;
    h ^= deniedAllDay ? 1231 : 1237;
    h *= 1000003;
    // Folds the long into one int: the compound assignment keeps only the low 32 bits of the high
    // half XORed with the whole value. For example, 0x100000002 gives 1 XOR 0x100000002, which is
    // 0x100000003, whose low half is 3.
    h ^= (nowInSeconds >>> 32) ^ nowInSeconds;
    h *= 1000003;
    h ^= (sessionDisplayValue == null) ? 0 : sessionDisplayValue.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(degreeOfNow);
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(radianOfNow) >>> 32) ^ Double.doubleToLongBits(radianOfNow));
    return h;
  }
}
