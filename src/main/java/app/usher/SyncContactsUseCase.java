package app.usher;

import java.util.List;

public class SyncContactsUseCase extends BaseLoader<List<ContactPerson>> {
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
    public i.c.y<List<ContactPerson>> createObservable() {
        // Each badge id from userProvider is loaded separately. The results are collected into one
        // list that saveAll writes to localStore.
        return this.userProvider.createObservable().c(ListCaster1.instance).a((i.c.h0.h_2) (i.c.h0.h_2<Integer, i.c.r_2>) this::loadItem).o().b((i.c.h0.f_2<List>) this::saveAll);
    }

    public final i.c.r_2<ContactPerson> loadItem(Integer badgeId) {
        int intValue = badgeId;
        return ((ContactRepository) this.repository).loadPage(intValue).c(ListCaster.INSTANCE);
    }

    public final void saveAll(List<ContactPerson> peopleList) {
        // Stores each person's id against its badgeId; an empty list writes nothing.
        for (ContactPerson people : peopleList) {
            ((ContactStore) this.localStore).addValue(((ContactPersonImpl) people).id, ((ContactPersonImpl) people).badgeId);
        }
    }
}
