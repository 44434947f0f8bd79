/*
 * Date helpers built on the ThreeTen backport. The constructor must run before the other methods
 * so the time-zone rules are loaded. After that, callers can map an epoch value to a weekday
 * number or format it as a short localized date.
 */
package app.usher;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

public class DateTimeSetup implements Tagged2 {
  public DateTimeSetup(Context context) {
    // one-time registration of the time-zone rules initializer
    com.jakewharton.threetenabp.AndroidThreeTen.init(context);
  }

  public int getWeekday(long timeInMillisSinceEpoch, String timeZone) {
    org.threeten.bp.Instant dt = org.threeten.bp.Instant.ofEpochSecond(timeInMillisSinceEpoch);
    // A null zone id falls back to the system default zone; an unknown id makes ZoneId.of throw.
    int dayOfWeekValue = dt.atZone(timeZone == null ? org.threeten.bp.ZoneId.systemDefault() : org.threeten.bp.ZoneId.of(timeZone)).getDayOfWeek().getValue();
    // ISO numbers Monday 1 through Sunday 7, and modulo 7 turns only Sunday into 0: Monday gives
    // 1, Saturday gives 6, Sunday gives 0.
    return dayOfWeekValue % 7;
  }

  public static String formatShortDate(long timeInMillisSinceEpoch, Locale locale) {
    org.threeten.bp.ZoneId zone = org.threeten.bp.ZoneId.of(TimeZone.getDefault().getID());
    org.threeten.bp.ZonedDateTime dateTime = org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochSecond(timeInMillisSinceEpoch), zone);
    org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofLocalizedDate(org.threeten.bp.format.FormatStyle.SHORT);

    // A copy of the formatter is made only when its locale differs from the requested one.
    return dateTime.format(!formatter.getLocale().equals(locale)
        ? formatter.withLocale(locale)
        : formatter);
  }

  public String formatShortDate(long timeInMillisSinceEpoch) {
    return formatShortDate(timeInMillisSinceEpoch, Locale.getDefault());
  }
}
