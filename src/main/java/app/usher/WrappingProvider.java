package app.usher;

public final class WrappingProvider implements g.b.b {
    public final j.a.a<ResponseCache> delegate;

    public WrappingProvider(j.a.a<ResponseCache> delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds a new UseCaseWrapper on every call, and no instance is cached.
     */
    @Override
    public Object get() {
        return new UseCaseWrapper(this.delegate.get());
    }
}
