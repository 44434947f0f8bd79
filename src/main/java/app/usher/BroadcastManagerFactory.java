package app.usher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastManagerFactory implements Factory<f.m.a.a> {

    public final Provider<CalendarConfig> provider;

    public BroadcastManagerFactory(Provider<CalendarConfig> provider) {
        this.provider = provider;
    }

    @Override
    public f.m.a.a get() {
        // A fresh value is built from the CalendarConfig on every get() and is not cached.
        f.m.a.a calendar = provider.get().buildCalendar();
        f.h.b.a.d.e0.a(calendar,
                "Cannot return null from a non-@Nullable @Provides method");
        return calendar;
    }
}
