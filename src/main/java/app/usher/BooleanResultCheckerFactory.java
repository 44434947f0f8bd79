package app.usher;

public final class BooleanResultCheckerFactory implements g.b.b {

    public final j.a.a<BadgeApi> badgeApiProvider;
    public final j.a.a<f.h.e.k_2> gsonProvider;

    public BooleanResultCheckerFactory(j.a.a<BadgeApi> badgeApiProvider2, j.a.a<f.h.e.k_2> gsonProvider2) {
        this.badgeApiProvider = badgeApiProvider2;
        this.gsonProvider = gsonProvider2;
    }

    @Override
    public Object get() {
        // Passes the BadgeApi provider itself rather than a value taken from it.
        return new BooleanResultChecker(this.badgeApiProvider, this.gsonProvider.get());
    }
}
