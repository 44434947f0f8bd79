/*
 * Value model for one scanner log entry: the beacon attributes and a display time. Equality and
 * hashing go by both, and timeString and attributes repeat the same two values under second names.
 */
package app.usher;

public final class ScannerLogModel extends ConfigBase3 {
  public final BeaconAttributes scannerLogEntity;
  public final String displayTime;
  /**
   * displayTime under the name the history search reads it by.
   */
  public final String timeString;
  /**
   * scannerLogEntity under the name the history search reads it by.
   */
  public final BeaconAttributes attributes;

  /**
   * equals and hashCode dereference both fields, so a null passed here makes those calls throw.
   */
  public ScannerLogModel(
    BeaconAttributes scannerLogEntity,
    String displayTime) {
    this.scannerLogEntity = scannerLogEntity;
    this.displayTime = displayTime;
    this.timeString = displayTime;
    this.attributes = scannerLogEntity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigBase3) {
      // timeString and attributes are left out because they always equal the compared fields.
      ScannerLogModel that = (ScannerLogModel) o;
      return (this.scannerLogEntity.equals(that.scannerLogEntity))
           && (this.displayTime.equals(that.displayTime));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.scannerLogEntity.hashCode();
    h$ *= 1000003;
    h$ ^= this.displayTime.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ScannerLogModel{"
        + "scannerLogEntity=" + scannerLogEntity + ", "
        + "displayTime=" + displayTime
        + "}";
  }
}
