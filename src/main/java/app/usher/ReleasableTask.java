/*
 * Use case whose Completable, when subscribed, clears the stored regions of its resource, which
 * must be a RegionPreferenceStore.
 */
package app.usher;

import io.reactivex.Completable;

public class ReleasableTask extends CompletableUseCase {
    public final MarkerInterface2 resource;

    public ReleasableTask(TaskExecutor taskExecutor, ConfigMarker5 schedulerHolder, MarkerInterface2 releasable) {
        super(taskExecutor, schedulerHolder);
        this.resource = releasable;
    }

    @Override
    public Completable buildCompletable() {
        // fromAction defers the work, so nothing is cleared until subscription, and each new
        // subscription clears again.
        return Completable.fromAction(this::release);
    }

    public final void release() {
        ((RegionPreferenceStore) this.resource).clearRegions();
    }
}
