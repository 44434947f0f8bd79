/*
 * Produces a stream of codes for the badge whose id is held in badgeId. buildSource looks the
 * badge up, maps it to an int and passes that to fetchCodesForBadge, which loads a page from
 * codeSource and goes on only when that page is empty. It then requests the code entity from
 * badgeSession and, if either display flag is set, pollCodes emits the current code and requests
 * fresh ones on a timer. badgeId must be set before subscribing, because it is copied into
 * badgeSession before every request.
 */
package app.usher;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class BadgeCodeGenerator extends ErrorHandlingUseCase<String> {
    /**
     * Read when the stream is subscribed and again on every refresh, so a change mid-stream
     * affects later requests.
     */
    public int badgeId;
    public final Callback4 logger;
    public final DeviceItemLookup badgeRepo;
    public final DataStreamLoader codeSource;
    public final UsherCodeSource2 badgeSession;

    public BadgeCodeGenerator(Callback4 callback4, TaskExecutor taskExecutor, ConfigMarker5 config, DeviceItemLookup getBadgeById, DataStreamLoader usherCodeFactory, UsherCodeSource2 getUsherCode) {
        super(taskExecutor, config);
        this.logger = callback4;
        this.badgeRepo = getBadgeById;
        this.codeSource = usherCodeFactory;
        this.badgeSession = getUsherCode;
    }

    public final boolean isInitialCall(int i) {
        return i == 0;
    }

    /**
     * Runs once per interval tick; index starts at 0, so the first refresh logs 0+1+1 = 2,
     * counting on from the code logged by logFirstCode.
     */
    public final ObservableSource<String> logCodeGeneration(long index) {
        UsherCodeSource2 getUsherCode = this.badgeSession;
        getUsherCode.badgeId = this.badgeId;
        return getUsherCode.createObservable().toObservable().map(this::selectCode).doOnNext(str -> {
            Callback4 callback = this.logger;
            AppLogger appLogger = (AppLogger) callback;
            appLogger.log("code generated for " + (index + 1L + 1L) + " time for badge id " + this.badgeId);
        });
    }

    public final Observable<DefaultSettings> fetchBadge() {
        DefaultSettings findByKey = this.badgeRepo.findByKey(this.badgeId);
        // An unknown id gives an empty stream, so buildSource completes without emitting any code.
        return findByKey == null ? Observable.empty() : Observable.just(findByKey);
    }

    public final Observable<String> fetchCodesForBadge(int i) {
        DataStreamLoader loader = this.codeSource;
        loader.pageIndex = i;
        // Only a page of size 0 passes the filter; since every survivor maps to true,
        // distinctUntilChanged lets just the first one through, so switchMap starts the code
        // stream at most once.
        return loader.buildSource().map(BodyExtractor.INSTANCE).map((Function<List, Integer>) List::size).filter((Predicate<Integer>) this::isInitialCall)
                .map(count -> true).distinctUntilChanged().switchMap(ready -> {
                    UsherCodeSource2 getUsherCode = this.badgeSession;
                    getUsherCode.badgeId = this.badgeId;
                    // An entity with neither flag set is dropped, leaving the stream silent.
                    return getUsherCode.createObservable().filter(this::shouldPoll).toObservable()
                            .flatMap((Function) (Function<ConfigurationKey, Observable>) this::pollCodes);
                });
    }

    public final boolean shouldPoll(ConfigurationKey k) {
        return ((UsherCodeEntity) k).showUsherCodeConfigured || ((UsherCodeEntity) k).showTotpCodeConfigured;
    }

    // Emits the current code, then a new one every period once the current code has expired
    public final Observable<String> pollCodes(ConfigurationKey k) {
        Observable firstCode = Observable.just(k).map(this::selectCode).doOnNext(this::logFirstCode);
        UsherCodeEntity usherCodeEntity = (UsherCodeEntity) k;
        // Example: an usher code with 20 s left and a 30 s duration is emitted at once, then
        // refreshed at 20, 50, 80 s and so on, because the interval's first tick fires with no
        // delay once the timer ends.
        long leftTime = usherCodeEntity.showUsherCodeConfigured ? usherCodeEntity.usherCodeLeftTime : usherCodeEntity.totpCodeLeftTime;
        int duration = usherCodeEntity.showUsherCodeConfigured ? usherCodeEntity.usherCodeDuration : usherCodeEntity.totpCodeDuration;
        return Observable.merge(firstCode, Single.timer(leftTime, TimeUnit.SECONDS).toObservable().flatMap((Function<Long, ObservableSource<? extends String>>) delay -> {
            return Observable.interval(0L, duration, TimeUnit.SECONDS).flatMap((Function) (Function<Long, ObservableSource>) this::logCodeGeneration);
        }));
    }

    public final String selectCode(ConfigurationKey k) {
        // When both flags are set, the usher code wins.
        return ((UsherCodeEntity) k).showUsherCodeConfigured ? ((UsherCodeEntity) k).usherCode : ((UsherCodeEntity) k).totpCode;
    }

    public final void logFirstCode(String str) {
        Callback4 callback = this.logger;
        AppLogger appLogger = (AppLogger) callback;
        appLogger.log("code generated for first time for badge id " + this.badgeId);
    }

    @Override
    public Observable<String> buildSource() {
        // defer repeats the lookup on each subscription, reading badgeId at that moment.
        return Observable.defer((Callable) (Callable<Observable>) this::fetchBadge).map(NameExtractor.INSTANCE)
                .flatMap((Function) (Function<Integer, Observable>) this::fetchCodesForBadge);
    }
}
