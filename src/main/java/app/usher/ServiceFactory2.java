package app.usher;

public final class ServiceFactory2 implements g.b.b {
    public final j.a.a<f.h.e.k_2> gsonProvider;
    public final j.a.a<Observer> storeProvider;
    public final j.a.a<AppMarker> configProvider;

    public ServiceFactory2(j.a.a<f.h.e.k_2> gsonProvider, j.a.a<Observer> storeProvider, j.a.a<AppMarker> configProvider) {
        this.gsonProvider = gsonProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        f.h.e.k_2 gson = gsonProvider.get();
        Observer store = storeProvider.get();
        AppMarker config = configProvider.get();
        return new StoreService(gson, store, config);
    }
}
