package app.usher;

public final class RepositoryProvider implements g.b.b {
    public final j.a.a<ApiClient> repository;
    public final j.a.a<f.h.e.k_2> settings;

    public RepositoryProvider(j.a.a<ApiClient> repository, j.a.a<f.h.e.k_2> settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public Object get() {
        // Builds a new BadgeListCache on every call from the two current values.
        return new BadgeListCache(repository.get(), settings.get());
    }
}
