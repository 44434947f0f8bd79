package app.usher;

public final class SessionInfoProvider implements g.b.b {
    public final j.a.a<ScreenMarker> deviceProvider;
    public final j.a.a<Listener5> sessionProvider;

    public SessionInfoProvider(j.a.a<Listener5> sessionProvider2, j.a.a<ScreenMarker> deviceProvider2) {
        this.sessionProvider = sessionProvider2;
        this.deviceProvider = deviceProvider2;
    }

    @Override
    public Object get() {
        UserDataStore prefs = new UserDataStore(sessionProvider.get(), deviceProvider.get());
        f.h.b.a.d.e0.a(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }
}
