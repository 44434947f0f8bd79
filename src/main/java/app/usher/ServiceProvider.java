/*
 * Dagger-style provider that takes RepositoryData from its provider and passes it to
 * module.provideRepositoryData, ignoring the result. It then hands the data to e0.a with Dagger's
 * null message and returns the same object.
 */
package app.usher;

public final class ServiceProvider implements g.b.b {
    public final j.a.a<RepositoryData> serviceProvider;
    public final AppModule module;

    public ServiceProvider(AppModule module, j.a.a<RepositoryData> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        RepositoryData data = this.serviceProvider.get();
        module.provideRepositoryData(data);
        f.h.b.a.d.e0.a(data, "Cannot return null from a non-@Nullable @Provides method");
        return data;
    }
}
