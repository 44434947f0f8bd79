package app.usher;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class TotpRefreshPresenter extends ErrorHandlingUseCase<ConfigurationKey> {
    public final UsherCodeSource2 totpSource;
    public final DeviceItemLookup gateway;
    public final Callback4 store;
    /**
     * Must be set before the source is built. It keys the settings lookup and every refresh.
     */
    public int selectedIndex;

    public TotpRefreshPresenter(Callback4 store, TaskExecutor taskExecutor, ConfigMarker5 scheduler,
                                UsherCodeSource2 totpSource, DeviceItemLookup gateway) {
        super(taskExecutor, scheduler);
        this.store = store;
        this.gateway = gateway;
        this.totpSource = totpSource;
    }

    /**
     * Sets badgeId on the shared source before subscribing, then switches to the code stream.
     */
    public final i.c.r_2<ConfigurationKey> refreshFor(int index) {
        totpSource.badgeId = index;
        return totpSource.createObservable()
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<ConfigurationKey, i.c.r_2>) this::toCodeStream);
    }

    @Override
    public i.c.r_2<ConfigurationKey> buildSource() {
        return i.c.r_2
                .a((Callable) (Callable<i.c.r_2>) this::currentServer)
                .f(NameExtractor.INSTANCE)
                .a((i.c.h0.h_2) (i.c.h0.h_2<Integer, i.c.r_2>) this::refreshFor)
                .f()
                .a((i.c.h0.f_2<ConfigurationKey>) this::logCodes);
    }

    public final void logCodes(ConfigurationKey code) {
        StringBuilder sb = new StringBuilder();
        sb.append("refreshed totp code and usher code");
        sb.append(" for ");
        sb.append(selectedIndex);
        ((LogReporter) store).info(sb.toString());

    }

    /**
     * Empty when no settings match selectedIndex, and then nothing is fetched or logged.
     */
    public final i.c.r_2<DefaultSettings> currentServer() {
        DefaultSettings settings = gateway.findByKey(selectedIndex);
        return settings == null
                ? i.c.r_2.p()
                : i.c.r_2.f(settings);
    }

    // Emits the current codes first, then re-fetches them whenever the usher or totp code expires.
    public final i.c.r_2<ConfigurationKey> toCodeStream(ConfigurationKey entity) {
        ConfigurationKeyEntity codeEntity = (ConfigurationKeyEntity) entity;
        // Each code type waits for its left time, then refetches at once and after every duration
        // seconds. E.g. left 12 and duration 30 refetch at 12s, 42s and 72s.
        i.c.r_2 refreshes = i.c.r_2.a(
                i.c.y.c(codeEntity.usherCodeLeftTime, TimeUnit.SECONDS)
                        .d()
                        .a((i.c.h0.h_2) ((i.c.h0.h_2<Long, i.c.u>) ignored -> i.c.r_2
                                .a(0L, codeEntity.usherCodeDuration, TimeUnit.SECONDS)
                                .a((i.c.h0.h_2) ((i.c.h0.h_2<Long, i.c.u>) ignored2 -> {
                                    // badgeId is set again on every tick because the source is
                                    // shared and mutable.
                                    totpSource.badgeId = selectedIndex;
                                    return totpSource.createObservable().d();
                                })))),
                i.c.y.c(codeEntity.totpCodeLeftTime, TimeUnit.SECONDS)
                        .d()
                        .a((i.c.h0.h_2) ((i.c.h0.h_2<Long, i.c.u>) ignored -> i.c.r_2
                                .a(0L, codeEntity.totpCodeDuration, TimeUnit.SECONDS)
                                .a((i.c.h0.h_2) ((i.c.h0.h_2<Long, i.c.u>) ignored2 -> {
                                    totpSource.badgeId = selectedIndex;
                                    return totpSource.createObservable().d();
                                })))));
        return i.c.r_2.a(i.c.r_2.f(entity), refreshes);
    }
}
