/*
 * Streams the current TOTP and usher codes for the badge at selectedIndex and keeps them fresh.
 * buildSource looks up the settings through the gateway, maps them with NameExtractor to an
 * Integer id and fetches codes from the shared totpSource. toCodeStream then fetches again when
 * either code's remaining time runs out, and after that at each code's period.
 * distinctUntilChanged drops repeated equal results, and each emitted result is logged.
 */
package app.usher;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class TotpRefreshPresenter extends ErrorHandlingUseCase<ConfigurationKey> {
    public final UsherCodeSource2 totpSource;
    public final DeviceItemLookup gateway;
    public final Callback4 store;
    public int selectedIndex;

    public TotpRefreshPresenter(Callback4 store, TaskExecutor taskExecutor, ConfigMarker5 scheduler,
                                UsherCodeSource2 totpSource, DeviceItemLookup gateway) {
        super(taskExecutor, scheduler);
        this.store = store;
        this.gateway = gateway;
        this.totpSource = totpSource;
    }

    /**
     * The constructor as the badge detail screen calls it, with the post-execution thread under
     * its ConfigMarker name.
     */
    public TotpRefreshPresenter(Callback4 store, TaskExecutor taskExecutor, ConfigMarker scheduler,
                                UsherCodeSource2 totpSource, DeviceItemLookup gateway) {
        // The cast selects the ConfigMarker5 overload. A scheduler that is not a SchedulerHolder
        // fails with ClassCastException.
        this(store, taskExecutor, (SchedulerHolder) scheduler, totpSource, gateway);
    }

    public final io.reactivex.Observable<ConfigurationKey> refreshFor(int index) {
        // Writes the id into the shared source right before createObservable is called, and the
        // refresh fetches overwrite the same field with selectedIndex.
        totpSource.badgeId = index;
        return totpSource.createObservable()
                .toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<ConfigurationKey, io.reactivex.Observable>) this::toCodeStream);
    }

    @Override
    public io.reactivex.Observable<ConfigurationKey> buildSource() {
        // defer repeats the lookup on each subscription, so a new selectedIndex takes effect on
        // resubscribe. An unknown index gives an empty stream with no codes.
        return io.reactivex.Observable
                .defer((Callable) (Callable<io.reactivex.Observable>) this::currentServer)
                .map(NameExtractor.INSTANCE)
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Integer, io.reactivex.Observable>) this::refreshFor)
                .distinctUntilChanged()
                .doOnNext((io.reactivex.functions.Consumer<ConfigurationKey>) this::logCodes);
    }

    /**
     * Logs only the selected index, never the code values.
     */
    public final void logCodes(ConfigurationKey code) {
        StringBuilder sb = new StringBuilder();
        sb.append("refreshed totp code and usher code");
        sb.append(" for ");
        sb.append(selectedIndex);
        ((LogReporter) store).info(sb.toString());

    }

    public final io.reactivex.Observable<DefaultSettings> currentServer() {
        DefaultSettings settings = gateway.findByKey(selectedIndex);
        return settings == null
                ? io.reactivex.Observable.empty()
                : io.reactivex.Observable.just(settings);
    }

    // Emits the current codes first, then re-fetches them whenever the usher or totp code expires.
    public final io.reactivex.Observable<ConfigurationKey> toCodeStream(ConfigurationKey entity) {
        UsherCodeEntity codeEntity = (UsherCodeEntity) entity;
        // Timers are set from the first result only, and later results are emitted without
        // rescheduling them. Example: with a left time of 12 and a duration of 30, interval starts
        // with no delay at 12 s, so fetches happen at 12, 42, 72 seconds and so on.
        io.reactivex.Observable refreshes = io.reactivex.Observable.merge(
                io.reactivex.Single.timer(codeEntity.usherCodeLeftTime, TimeUnit.SECONDS)
                        .toObservable()
                        .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Long, io.reactivex.ObservableSource>) ignored -> io.reactivex.Observable
                                .interval(0L, codeEntity.usherCodeDuration, TimeUnit.SECONDS)
                                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Long, io.reactivex.ObservableSource>) ignored2 -> {
                                    // These fetches use selectedIndex, while the first fetch used
                                    // the id mapped from the looked-up settings.
                                    totpSource.badgeId = selectedIndex;
                                    return totpSource.createObservable().toObservable();
                                })))),
                io.reactivex.Single.timer(codeEntity.totpCodeLeftTime, TimeUnit.SECONDS)
                        .toObservable()
                        .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Long, io.reactivex.ObservableSource>) ignored -> io.reactivex.Observable
                                .interval(0L, codeEntity.totpCodeDuration, TimeUnit.SECONDS)
                                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Long, io.reactivex.ObservableSource>) ignored2 -> {
                                    totpSource.badgeId = selectedIndex;
                                    return totpSource.createObservable().toObservable();
                                })))));
        // The given result comes out first and the two refresh streams are merged after it.
        // Interval never completes, so the stream runs until it is disposed.
        return io.reactivex.Observable.merge(io.reactivex.Observable.just(entity), refreshes);
    }
}
