/*
 * Produces the distinct ids of entries that pass an active check and three flag checks. It
 * flattens the repository's list into single items and keeps the active ones. Each is then
 * unwrapped into its EnrollmentState and filtered, and an id is extracted. The unique ids are
 * gathered into one list.
 */
package app.usher;

import java.util.List;

public class ItemListProvider extends RetryableObservable<List<Integer>> {

    public DeviceListUseCase3 repository;

    public ItemListProvider(TaskExecutor threadExecutor, SchedulerHolder theme, DeviceListUseCase3 repository) {
        super(threadExecutor, theme);
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<List<Integer>> createObservable() {
        // Emits an empty list when nothing passes. distinct keeps the first appearance of each id,
        // so ids 4, 7, 4 give [4, 7].
        return repository.createObservable()
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter(ActiveFilter.INSTANCE)
                .map(AccessTokenExtractor.INSTANCE)
                //All three status should pass
                .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isRegistered)
                .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isTrackingEnabled)
                .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isSuspended)
                .map(FieldExtractor.INSTANCE)
                .map(IdExtractFunction.INSTANCE)
                .distinct()
                .toList();
    }

    /**
     * Passes only when the org config reports bluetoothRequired. The snapshot must carry an
     * AbstractOrgConfig.
     */
    public final boolean isSuspended(EnrollmentState badgeSnapshot) {
        return ((AbstractOrgConfig) ((BadgeSnapshot) badgeSnapshot).orgConfig).bluetoothRequired;
    }

    /**
     * Passes only when the badge status reports passwordAuthenticated.
     */
    public final boolean isTrackingEnabled(EnrollmentState badgeSnapshot) {
        return ((BadgeStatusEntity) ((BadgeSnapshot) badgeSnapshot).badgeStatus).passwordAuthenticated;
    }

    /**
     * Passes only when the org config reports activeBeaconExist.
     */
    public final boolean isRegistered(EnrollmentState badgeSnapshot) {
        return ((AbstractOrgConfig) ((BadgeSnapshot) badgeSnapshot).orgConfig).activeBeaconExist;
    }
}
