package app.usher;

public final class HrStateFactory implements g.b.b
{
    public final j.a.a<AppMarker> sessionProvider;
    public final j.a.a<VersionMetaLoader> storageProvider;

    @Override
    public Object get() {
        return new LocationRepositoryImpl(sessionProvider.get(), storageProvider.get());
    }

    public HrStateFactory(j.a.a<AppMarker> sessionProvider,
                          j.a.a<VersionMetaLoader> storageProvider)
    {
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }
}
