/*
 * Dagger factory that asks the provided CalendarConfig to buildCalendar on every get. It returns
 * the resulting ChuckInterceptor and rejects null through checkNotNull.
 */
package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastManagerFactory implements Factory<com.readystatesoftware.chuck.ChuckInterceptor> {

    public final Provider<CalendarConfig> provider;

    public BroadcastManagerFactory(Provider<CalendarConfig> provider) {
        this.provider = provider;
    }

    @Override
    public com.readystatesoftware.chuck.ChuckInterceptor get() {
        // provider.get() is called on each get; whether it returns the same CalendarConfig depends
        // on how that binding is scoped.
        com.readystatesoftware.chuck.ChuckInterceptor calendar = provider.get().buildCalendar();
        dagger.internal.Preconditions.checkNotNull(calendar,
                "Cannot return null from a non-@Nullable @Provides method");
        return calendar;
    }
}
