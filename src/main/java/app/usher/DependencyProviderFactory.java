package app.usher;

public final class DependencyProviderFactory implements g.b.b {
    public final j.a.a<BaseModel7> dependencyProvider;

    @Override
    public Object get() {
        // A new DelegatingStreamSource is created on every get(), so callers never share one
        // instance.
        return new DelegatingStreamSource(dependencyProvider.get());
    }

    public DependencyProviderFactory(j.a.a<BaseModel7> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
}
