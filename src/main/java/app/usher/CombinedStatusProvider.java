package app.usher;

import java.util.List;

public class CombinedStatusProvider extends RetryableObservable<Boolean> {

    /**
     * Never set by the constructor, so it stays 0 until assigned and only entries with id 0 match.
     */
    public int expectedStatus;
    public FavoriteKeysLoader2 userRepository;
    public Tagged locationState;

    public CombinedStatusProvider(TaskExecutor threadExecutor, SchedulerHolder theme,
                           Tagged locationState,
                           FavoriteKeysLoader2 userRepository) {
        super(threadExecutor, theme);
        this.userRepository = userRepository;
        this.locationState = locationState;
    }

    /**
     * The && short-circuits, so when the location check yields false the user repository is never
     * queried.
     */
    @Override
    public i.c.y<Boolean> createObservable() {
        // true only if the location check passes and the entry with the expected status has an accepted code
        return i.c.y.b(Boolean.valueOf(((Boolean) ((LocationRepositoryImpl) locationState).fetchLastKnownLocation()
                .d(ValueExtractor6.INSTANCE)
                .a(Boolean.valueOf(false))
                .b()).booleanValue()
                && ((Boolean) userRepository.createObservable().d()
                .a((i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.j_2<Route>) this::matchesStatus)
                .m()
                .d(FieldExtractor2.INSTANCE)
                .d(this::isAcceptedCode)
                .a(Boolean.valueOf(false))
                .b()).booleanValue()));
    }

    public final boolean matchesStatus(Route badgeStatusLoad) {
        return ((RouteImpl) badgeStatusLoad).id == expectedStatus;
    }

    /**
     * Only 0 and 2 are accepted. 1 and every other value fail.
     */
    public final boolean isAcceptedCode(int status) {
        return status == 0 || status == 2;
    }

}
