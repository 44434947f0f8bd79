package app.usher;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Registration happens in the constructor, so creating any instance is enough to set up the
 * initializer.
 */
public class DateTimeSetup implements Tagged2 {
  public DateTimeSetup(Context context) {
    // one-time registration of the time-zone rules initializer
    if (!f.i.d.a.a.getAndSet(true)) {
      f.i.d.b init = new f.i.d.b(context);
      if (q.b.a.r.h_2.a.get()) {
        throw new IllegalStateException("Already initialized");
      }
      if (!q.b.a.r.h_2.b.compareAndSet(null, init)) {
        throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
      }
    }
  }

  /**
   * A null timeZone uses the zone returned by the no-argument factory instead of a named one.
   */
  public int getWeekday(long timeInMillisSinceEpoch, String timeZone) {
    q.b.a.d_2 dt = q.b.a.d_2.b(timeInMillisSinceEpoch);
    int dayOfWeekValue = dt.a(timeZone == null ? q.b.a.j_2.d() : q.b.a.j_2.a(timeZone)).c.c.d().a();
    // A value of 7 becomes 0; values 0 to 6 pass through unchanged.
    return dayOfWeekValue % 7;
  }

  /**
   * Always uses the device's default time zone. Only the locale is chosen by the caller.
   */
  public static String formatShortDate(long timeInMillisSinceEpoch, Locale locale) {
    q.b.a.j_2 zone = q.b.a.j_2.a(TimeZone.getDefault().getID());
    q.b.a.m_2 dateTime = q.b.a.m_2.a(q.b.a.d_2.b(timeInMillisSinceEpoch), zone);
    q.b.a.o.b formatter = q.b.a.o.b.a(q.b.a.o.h_2.SHORT);

    // The formatter is copied with the requested locale only when its locale differs; otherwise it
    // is reused unchanged.
    return dateTime.a(!formatter.b.equals(locale)
        ? new q.b.a.o.b(formatter.a_4, locale, formatter.c, formatter.d, formatter.e, formatter.f, formatter.g)
        : formatter);
  }

  public String formatShortDate(long timeInMillisSinceEpoch) {
    return formatShortDate(timeInMillisSinceEpoch, Locale.getDefault());
  }
}
