/*
 * Builds a Chuck HTTP interceptor from a stored context, an on/off flag and settings, and keeps
 * its captured data for one week.
 */
package app.usher;

import android.content.Context;

public class CalendarConfig {

    public final Context context;
    public boolean enabled;
    public final BaseNotification settings;

    public CalendarConfig(final Context context, boolean enable, final BaseNotification settings) {
        this.context = context;
        this.enabled = enable;
        this.settings = settings;
    }

    public com.readystatesoftware.chuck.ChuckInterceptor buildCalendar() {
        com.readystatesoftware.chuck.ChuckInterceptor calendar = new com.readystatesoftware.chuck.ChuckInterceptor(context);
        calendar.retainDataFor(com.readystatesoftware.chuck.ChuckInterceptor.Period.ONE_WEEK);

        // When enabled, settings must be a ChuckConfig or these casts throw ClassCastException;
        // its header and URL lists are applied, filtering is switched on and the notification is
        // hidden, while the disabled branch leaves filterEnabled untouched and shows the
        // notification.
        if(enabled) {
            BaseNotification current = settings;
            calendar.ignoredHeaders = ((ChuckConfig) current).ignoredHeaderKeyList;
            calendar.ignoredUrls = ((ChuckConfig) current).ignoredUrlList;
            calendar.filterEnabled = true;
            calendar.showNotification(false);
        } else {
            calendar.showNotification(true);
        }

        return calendar;
    }
}
