/*
 * Loads badge settings for every id in ids through the helper, then reduces them to one list of
 * distinct extracted values, emitted as a Single.
 */
package app.usher;

import java.util.List;

public class BadgeIdsTask extends BaseLoader<List<Integer>> {
    public BeaconMapper helper;
    public List<Integer> ids;

    public BadgeIdsTask(TaskExecutor executor, SchedulerHolder scheduler, BeaconMapper helper) {
        super(executor, scheduler);
        this.helper = helper;
    }

    public final List<DefaultSettings> fetchBadgesFor(Integer num) {
        return this.helper.fetchBadgesFor(num);
    }

    @Override
    public io.reactivex.Single<List<Integer>> createObservable() {
        // Flattens ids, maps each id to its settings list, flattens again, extracts one value per
        // setting and drops repeats, so a value found under both id 1 and id 2 appears once. The
        // ids field must be assigned before this call, since Observable.just rejects null.
        return io.reactivex.Observable.just(this.ids).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).map((io.reactivex.functions.Function<Integer, List<DefaultSettings>>) this::fetchBadgesFor)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).map(NameExtractor.INSTANCE).distinct().toList();
    }
}
