/*
 * Single that loads a page for itemId through the shared PageLoader and turns the result into a
 * string through two extractors.
 */
package app.usher;

public class ItemNameTask extends BaseLoader<String> {
    public int itemId;
    public PageLoader source;

    public ItemNameTask(TaskExecutor executor, SchedulerHolder scheduler, PageLoader source) {
        super(executor, scheduler);
        this.source = source;
    }

    @Override
    public io.reactivex.Single<String> createObservable() {
        // page is called on the shared loader before its observable is built, so setItemId or
        // withSiteId must run first; otherwise itemId is 0.
        PageLoader loader = this.source;
        loader.page(this.itemId);
        return loader.createObservable().map(ValueExtractor.INSTANCE).map((io.reactivex.functions.Function) FieldExtractor3.INSTANCE);
    }

    public ItemNameTask setItemId(int i) {
        this.itemId = i;
        return this;
    }

    /**
     * setItemId under the name the revoke-access task sets the org's id by.
     */
    public ItemNameTask withSiteId(int i) {
        return setItemId(i);
    }
}
