/*
 * Finds a device's position on one page of entries. It points the shared page loader at the
 * requested page and sets its directLoad to false, which changes that loader for every other user
 * too. It then blocks until exactly one matching entry has been mapped to an integer.
 */
package app.usher;

import java.util.List;

public class ApprovalChecker {
    public PageLoader dataSource;

    public ApprovalChecker(PageLoader dataSource) {
        this.dataSource = dataSource;
    }

    public int findPosition(int pageIndex, String deviceId) {
        PageLoader dataSource = this.dataSource;
        dataSource.page(pageIndex);
        dataSource.directLoad = false;

        // singleOrError makes the call throw when no entry, or more than one entry, has the given
        // device id. Any entry that is not a DeviceEntity makes the cast throw.
        return (Integer) dataSource.createObservable()
                .map(PageItemsExtractor.INSTANCE)
                .toObservable()
                .flatMap((io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .map(SessionStateMapper.INSTANCE)
                .filter((io.reactivex.functions.Predicate<BadgeStatus>) entity -> ((DeviceEntity) entity).deviceUuid.equals(deviceId))
                .singleOrError()
                .map(IntegerResultMapper.INSTANCE)
                .blockingGet();
    }
}
