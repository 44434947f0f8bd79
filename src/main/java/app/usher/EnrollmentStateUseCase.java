package app.usher;

import java.util.List;

/**
 * Checks the sorted device states, one device at a time.
 */
public class EnrollmentStateUseCase extends RetryableObservable<Long> {
    public SettingsStore repository;
    public SortedItemLoader idProvider;
    public PermissionStatusTask stateSource;

    public EnrollmentStateUseCase(TaskExecutor taskExecutor, ResultScheduler scheduler,
            SettingsStore repository, SortedItemLoader idProvider, PermissionStatusTask stateSource) {
        super(taskExecutor, scheduler);
        this.repository = repository;
        this.idProvider = idProvider;
        this.stateSource = stateSource;
    }

    @Override
    public i.c.y<Long> createObservable() {
        return i.c.y.a(this::getDevices)
                .c(ListExtractor.INSTANCE)
                .f(NameExtractor.INSTANCE)
                .a((i.c.h0.h_2) (i.c.h0.h_2<Integer, i.c.u>) this::checkState)
                .a((i.c.h0.j_2<Boolean>) Boolean::booleanValue)
                .d();
    }

    public final List<DefaultSettings> getDevices() {
        return idProvider.loadSortedItems();
    }

    /**
     * States 1 and 2 resolve to true without reading the repository.
     */
    public final i.c.u<Boolean> checkState(Integer state) {
        stateSource.level = state;
        return stateSource.createObservable().a((i.c.h0.h_2) ((i.c.h0.h_2<Integer, i.c.c0>) s -> {
            i.c.y<Boolean> stateChecker;
            if (s == 1 || s == 2) {
                stateChecker = i.c.y.b(true);
            } else {
                // Any other state is used as the repository id, and its entries are tested with
                // isLocked.
                repository.setId(state);
                stateChecker = repository.createObservable()
                        .d(BodyExtractor.INSTANCE)
                        .d()
                        .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                        .a((i.c.h0.j_2<ProcessFilter>) this::isLocked)
                        .f(h -> true)
                        .h()
                        .a(false);
            }
            return stateChecker;
        })).d();
    }

    /**
     * Mask 101 counts as locked.
     */
    public final boolean isLocked(ProcessFilter history) {
        return history.getMask() == 101;
    }
}
