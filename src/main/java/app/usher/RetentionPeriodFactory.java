/*
 * Dagger factory whose get() returns the constant 2592000 seconds (30 × 86,400), autoboxed to a
 * Long.
 */
package app.usher;

import dagger.internal.Factory;

public final class RetentionPeriodFactory implements Factory {
  public final DurationDefaults cleaner;

  @Override
  public Object get() {
    cleaner.getMonthlyIntervalSeconds();
    // 30 days in seconds
    return 2592000L;
  }

  public RetentionPeriodFactory(DurationDefaults retentionPeriod) {
    this.cleaner = retentionPeriod;
  }
}
