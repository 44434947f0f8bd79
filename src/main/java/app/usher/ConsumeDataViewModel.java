package app.usher;

public class ConsumeDataViewModel extends RetryableObservable<StatusMessage2> {

    public final IdentifierValidator storage;
    public final OrgDetailLoader repository;
    /**
     * Read when createObservable is called, so set it before that call.
     */
    public BadgeItem pendingState;

    public ConsumeDataViewModel(TaskExecutor executor, ConfigMarker5 config, IdentifierValidator storage,
        OrgDetailLoader notifications) {
        super(executor, config);
        this.storage = storage;
        this.repository = notifications;
    }

    @Override
    public i.c.y<StatusMessage2> createObservable() {
        return i.c.y.b(pendingState)
            .b((i.c.h0.f_2<BadgeItem>) this::onSuccess)
            .a((i.c.h0.h_2<BadgeItem, i.c.c0<? extends StatusMessage2>>) this::fetchItems);
    }

    /**
     * Points the shared loader at this item before building its observable. A later call replaces
     * the request.
     */
    public final i.c.c0<StatusMessage2> fetchItems(BadgeItem item) {

        final OrgDetailLoader prov = this.repository;
        prov.setRequest(item);

        return prov.createObservable();
    }

    /**
     * Items without an id skip the existence check. The item must be a BadgeMessage.
     */
    public final void onSuccess(BadgeItem item) {
        final String key = ((BadgeMessage) item).id;
        if (key != null) {
            this.storage.checkExists(key);
        }
    }

}
