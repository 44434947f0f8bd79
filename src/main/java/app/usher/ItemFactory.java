package app.usher;

public final class ItemFactory implements g.b.b {

    public final j.a.a<o.z.a> userProvider;
    public final j.a.a<DataSource> settingsProvider;

    public ItemFactory(j.a.a<o.z.a> userProvider, j.a.a<DataSource> settingsProvider) {
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Each call builds a new TokenInterceptor; settingsProvider is resolved now, userProvider is
     * passed on unresolved.
     */
    @Override
    public Object get() {
        return new TokenInterceptor(this.userProvider, this.settingsProvider.get());
    }
}
