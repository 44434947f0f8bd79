/*
 * Counts the items the inbox loader returns. Before each load it sets showUnresolved and clears
 * hideEmptyView on the loader, and any error becomes a count of zero.
 */
package app.usher;

import java.util.List;

import app.usher.core.InboxLoader;

public class ListSizePresenter extends RetryableObservable<Integer> {

    public InboxLoader countSource;

    public ListSizePresenter(TaskExecutor stateHolder, SchedulerHolder scheduler,  InboxLoader sizePresenter) {
        super(stateHolder, scheduler);
        this.countSource = sizePresenter;
    }

    @Override
    public io.reactivex.Single<Integer> createObservable(){
        // These flags are written on the shared loader each time the observable is built, so they
        // override whatever another caller left there.
        this.countSource.showUnresolved = true;
        this.countSource.hideEmptyView = false;
            return this.countSource.createObservable()
                    .map(this::countItems).onErrorReturnItem(Integer.valueOf(0));

    }

    public final int countItems(List<JsonModel> apps) {
        return apps.size();
    }

}
