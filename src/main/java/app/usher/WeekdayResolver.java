package app.usher;

/**
 * Gives the weekday (0 for Sunday to 6 for Saturday) of a moment, in seconds since the epoch, in a named time zone.
 */
public interface WeekdayResolver {
  int getWeekday(long timeInSecondsSinceEpoch, String timeZone);
}
