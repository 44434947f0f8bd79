package app.usher;

import java.util.List;

public class SyncContactsUseCase extends RetryableObservable<List<ContactPerson>> {
    public Listener repository;
    public ItemListProvider userProvider;
    public ConfigMarker3 localStore;

    public SyncContactsUseCase(TaskExecutor executor, SchedulerHolder provider, Listener repository, ItemListProvider userProvider, ConfigMarker3 localStore) {
        super(executor, provider);
        this.repository = repository;
        this.userProvider = userProvider;
        this.localStore = localStore;
    }

    @Override
    public io.reactivex.Single<List<ContactPerson>> createObservable() {
        // Each badge id from userProvider is loaded separately. The results are collected into one
        // list that saveAll writes to localStore.
        return this.userProvider.createObservable().flattenAsObservable(ListCaster1.instance).flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Observable>) this::loadItem).toList().doOnSuccess((io.reactivex.functions.Consumer<List>) this::saveAll);
    }

    public final io.reactivex.Observable<ContactPerson> loadItem(Integer badgeId) {
        int intValue = badgeId;
        return ((ContactRepository) this.repository).loadPage(intValue).flattenAsObservable(ListCaster.INSTANCE);
    }

    public final void saveAll(List<ContactPerson> peopleList) {
        // Stores each person's id against its badgeId; an empty list writes nothing.
        for (ContactPerson people : peopleList) {
            ((ContactStore) this.localStore).addValue(((ContactPersonImpl) people).id, ((ContactPersonImpl) people).badgeId);
        }
    }
}
