/*
 * Fixed durations in seconds: 300 (five minutes), 86400 (one day) and 2592000 (thirty days), with
 * each retention equal to its matching interval.
 */
package app.usher;

public class DurationDefaults {

  public long getShortIntervalSeconds() {
    return 300;
  }

  public long getDailyIntervalSeconds() {
    return 24 * 60 * 60;
  }

  public long getMonthlyIntervalSeconds() {
    return 30 * 24 * 60 * 60;
  }

  public long getDailyRetentionSeconds() {
    return 24 * 60 * 60;
  }

  public long getMonthlyRetentionSeconds() {
    return 30 * 24 * 60 * 60;
  }
}
