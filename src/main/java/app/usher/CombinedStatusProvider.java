/*
 * Decides a yes/no answer by combining a location check with a lookup of one entry in the user
 * repository's list, blocking on the subscribing thread each time it is subscribed. The entry is
 * chosen by comparing its id with expectedStatus, and its extracted code must pass isAcceptedCode.
 */
package app.usher;

import java.util.List;

public class CombinedStatusProvider extends RetryableObservable<Boolean> {

    /**
     * The constructor does not set this, so it stays 0 until assigned.
     */
    public int expectedStatus;
    public FavoriteKeysLoader2 userRepository;
    public Tagged locationState;

    public CombinedStatusProvider(TaskExecutor threadExecutor, SchedulerHolder theme,
                           Tagged locationState,
                           FavoriteKeysLoader2 userRepository) {
        super(threadExecutor, theme);
        this.userRepository = userRepository;
        this.locationState = locationState;
    }

    /**
     * With the &&, the list is fetched only when the location check yields true; no match, several
     * matches or any error becomes false through singleOrError and onErrorReturnItem.
     */
    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // true only if the location check passes and the entry with the expected status has an accepted code
        return io.reactivex.Single.defer(() -> io.reactivex.Single.just(Boolean.valueOf(((Boolean) ((LocationRepositoryImpl) locationState).fetchLastKnownLocation()
                .map(ValueExtractor6.INSTANCE)
                .onErrorReturnItem(Boolean.valueOf(false))
                .blockingGet()).booleanValue()
                && ((Boolean) userRepository.createObservable().toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Route>) this::matchesStatus)
                .singleOrError()
                .map(FieldExtractor2.INSTANCE)
                .map((io.reactivex.functions.Function<Integer, Boolean>) this::isAcceptedCode)
                .onErrorReturnItem(Boolean.valueOf(false))
                .blockingGet()).booleanValue())));
    }

    public final boolean matchesStatus(Route badgeStatusLoad) {
        return ((BeaconEntity) badgeStatusLoad).id == expectedStatus;
    }

    public final boolean isAcceptedCode(int status) {
        // For example, a code of 2 gives true and a code of 1 gives false.
        return status == 0 || status == 2;
    }

}
