/*
 * Loads all enrollment states, keeps those whose badge status has admin set, and returns them
 * sorted by the fourthText of the organisation UI.
 */
package app.usher;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.Comparator;
import java.util.List;

public class ListItemsUseCase extends BaseLoader<List<EnrollmentState>>
{

    public ListItemsUseCase(TaskExecutor taskexecutor, SchedulerHolder schedulerholder, ListPageLoader repository1)
    {
        super(taskexecutor, schedulerholder);
        repository = repository1;
    }

    public final int compareByKey(EnrollmentState badgesnap, EnrollmentState badgesnap1)
    {
        // Uses plain String.compareTo, so ordering is by UTF-16 code units and case-sensitive:
        // "Beta" sorts before "alpha". fourthText must be non-null for every item that is kept.
        return ((UsherCodeConfig)((BadgeSnapshot)badgesnap).orgUi).fourthText.compareTo(((UsherCodeConfig)((BadgeSnapshot)badgesnap1).orgUi).fourthText);
    }

    public final boolean isVisible(EnrollmentState badgesnap)
    {
        return ((BadgeStatusEntity)((BadgeSnapshot)badgesnap).badgeStatus).admin;
    }

    @Override
    public Single<List<EnrollmentState>> createObservable()
    {
        // An empty source list, or one with no admin entries, yields an empty list.
        return repository.createObservable()
                .toObservable()
                .flatMap((Function)(Function<List, Observable>)Observable::fromIterable)
                .filter((Predicate<EnrollmentState>)this::isVisible)
                .toSortedList((Comparator<EnrollmentState>)this::compareByKey);
    }

    public ListPageLoader repository;

}
