package app.usher;

/**
 * The org-info source as BadgeNameResolver uses it: BadgeSyncRepository, which fetches an org's
 * basic info (cached per server) by org id.
 */
public interface KeyDetailRepository extends KeyDetailListener {
    io.reactivex.Single<? extends BaseMarker3> fetchBadge(int orgId);
}
