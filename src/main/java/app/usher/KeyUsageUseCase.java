package app.usher;

import java.util.List;

public class KeyUsageUseCase extends BaseLoader<Boolean> {

    public KeyAccessRepository api;
    public ZeroCountChecker repository;
    public ItemSelectionTask listUseCase;
    public int userId;

    public KeyUsageUseCase(TaskExecutor executor, SchedulerHolder provider, KeyAccessRepository api, ZeroCountChecker repository, ItemSelectionTask listUseCase) {
        super(executor, provider);

        this.api = api;
        this.repository = repository;
        this.listUseCase = listUseCase;
    }

    @Override
    public i.c.y<Boolean> createObservable() {
        // Ids are checked locally through queryStatus, a count goes to validateId, then the ids
        // are fetched again and the remote results are reduced with containsTrue.
        return this.fetchIds().c(KeyIdListMapper.INSTANCE).a((i.c.h0.f_2<Integer>) this::onEvent).f(this::queryStatus).a((i.c.h0.j_2<Boolean>) Boolean::valueOf).d()
                .b((i.c.h0.f_2<Long>) this::validateId).a((i.c.h0.h_2<Long, i.c.c0<? extends Boolean>>) count -> fetchIds().c(KeyIdListMapper2.INSTANCE).a((i.c.h0.h_2) (i.c.h0.h_2<Integer, i.c.u>) this::fetchStatus).o().d(this::containsTrue));
    }

    public final void onEvent(Integer a) {

    }

    public final boolean containsTrue(List<Boolean> b) {
        // True when any key reported access; an empty list gives false.
        return b.contains(true);
    }

    public final void validateId(Long p1) {
        // A count of zero or less raises ErrorCodeException 10020.
        if (p1 <= 0L) {
            throw new ErrorCodeException(10020);
        }
    }

    public final i.c.u<Boolean> fetchStatus(Integer keyId) {
        KeyAccessRepository api = this.api;
        int userId = this.userId;
        int intValue = keyId;
        KeyAccessRepositoryImpl accessRepository = (KeyAccessRepositoryImpl) api;
        // keyId fills three argument positions of the access check; the 1 is fixed.
        return accessRepository.apiProvider.get().checkKeyAccess(userId, intValue, intValue, 1, intValue).d(response -> accessRepository.extractBody(response))
                .d(body -> accessRepository.toBoolean((String) body)).a(Boolean.valueOf(false)).d();
    }

    public final Boolean queryStatus(Integer keyId) {
        return this.repository.checkCount(keyId);
    }

    public final i.c.y<List<Integer>> fetchIds() {
        // Overwrites the shared task's limit with userId on every call, so userId must be set
        // before createObservable.
        this.listUseCase.limit = this.userId;
        return this.listUseCase.createObservable();
    }
}
