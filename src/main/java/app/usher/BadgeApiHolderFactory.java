package app.usher;

public final class BadgeApiHolderFactory implements g.b.b {

    public final j.a.a<BadgeApi> apiProvider;

    public BadgeApiHolderFactory(j.a.a<BadgeApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Passes the provider itself, so BadgeApi is resolved only later.
        return new BadgeApiHolder(this.apiProvider);
    }
}
