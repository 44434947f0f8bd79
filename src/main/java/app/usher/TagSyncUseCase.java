/*
 * Brings monitored ids into line with a remote list. It zips the remote and local id lists, finds
 * the ids that appear in only one of them, and starts or stops monitoring for each. The Single
 * yields true when at least one change was found, and false when none was or when any step failed.
 */
package app.usher;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;

public class TagSyncUseCase extends BaseLoader<Boolean> {
    public StringListUseCase remoteSource;
    public Provider<Scheduler> storageProvider;
    public StringListLoader localSource;

    public TagSyncUseCase(TaskExecutor executor, SchedulerHolder scheduler, Provider<Scheduler> storageProvider, StringListLoader localSource, StringListUseCase remoteSource) {
        super(executor, scheduler);
        this.storageProvider = storageProvider;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    public final Pair2<List<String>, List<String>> pair(List<String> remoteSource, List<String> localSource) {
        return new Pair2<List<String>, List<String>>(remoteSource, localSource);
    }

    // true marks ids only in the first list, false ids only in the second
    public final List<Pair2<Boolean, String>> diffTags(Pair2<List<String>, List<String>> pair) {
        List<String> remoteSource = pair.first;
        List<String> localSource = pair.second;
        List<Pair2<Boolean, String>> newSource = new ArrayList<Pair2<Boolean, String>>();
        // Local-only ids are listed first, then remote-only ones; for example, remote [a, b] and
        // local [b, c] give [(false, c), (true, a)]. contains scans the list, so the cost grows
        // with the product of the two sizes, and an id repeated within one list yields repeated
        // entries.
        for (String id : localSource) {
            if (!remoteSource.contains(id)) {
                newSource.add(new Pair2<Boolean, String>(false, id));
            }
        }
        for (String id : remoteSource) {
            if (!localSource.contains(id)) {
                newSource.add(new Pair2<Boolean, String>(true, id));
            }
        }
        return newSource;
    }

    public final void applyChanges(List<Pair2<Boolean, String>> changes) {
        for (Pair2<Boolean, String> change : changes) {
            boolean add = change.first;
            String id = change.second;
            if (add) {
                // The scheduler is fetched from the provider for each change. When it is not
                // connected, the id is queued in the pending list rather than acted on now.
                BeaconMonitor scheduler = (BeaconMonitor) storageProvider.get();
                if (scheduler.connected) {
                    scheduler.startMonitoring(id);
                } else {
                    scheduler.pendingStartRegions.add(id);
                }
            } else {
                BeaconMonitor scheduler = (BeaconMonitor) storageProvider.get();
                if (scheduler.connected) {
                    scheduler.stopMonitoring(id);
                } else {
                    scheduler.pendingStopRegions.add(id);
                }
            }
        }
    }

    @Override
    public Single<Boolean> createObservable() {
        return Single.zip(remoteSource.createObservable(), localSource.createObservable(), this::pair).map(this::diffTags).doOnSuccess(this::applyChanges).map(tags -> tags.size() > 0).onErrorReturnItem(false);
    }
}
