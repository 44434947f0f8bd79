/*
 * Checks whether the stored NTP time still needs confirming and, if it does, confirms it by
 * sending an offline Usher code derived from that time to the Usher server. createObservable runs
 * isNtpTimeStale first and then checkOfflineCode. When no NTP time is ready yet, checkOfflineCode
 * first fetches one from the listed servers, then calls verifyWithUsherServer. That call picks the
 * first active badge with no blocking condition, builds its code with formatUsherCode and sends it
 * through verifyWithUsher. handleVerification then marks the time in ntpStorage as verified or
 * invalidates it, and every step reads or writes that shared clock.
 */
package app.usher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class NtpTimeVerifier extends BaseLoader<Boolean> {
    /**
     * The separator is quoted so that "|" is split on literally rather than read as regex
     * alternation, which gives a fixed-size list of five hosts.
     */
    public static final List<String> NTP_SERVERS = Arrays.asList("pool.ntp.org|us.pool.ntp.org|time.apple.com|time.google.com|1.us.pool.ntp.org"
            .split(Pattern.quote("|")));
    public final Callback4 logger;
    public final Settings2 ntpStorage;
    public final ScanCache appConfig;
    public final DeviceListUseCase3 usherService;
    public final CredentialHolder offlineCodeStore;
    public final FetchRegionUseCase usherRepository;

    /**
     * Looks up the stored seed for the badge. If there is one, the code is the zero-padded online
     * code followed by the offline part, which the credential client computes from the seed key,
     * the offline length, the org, the badge, the NTP seconds and the duration. The result is
     * paired with the badge id.
     */
    public final Pair2<Integer, String> formatUsherCode(Integer badgeId) {
        CredentialHolder offlineCodeStore = this.offlineCodeStore;
        int intValue = badgeId;
        UsherCodeTotpCodeResultParam resultParam = (UsherCodeTotpCodeResultParam) offlineCodeStore.store.get(intValue);
        ComponentBase componentBase = resultParam.usherCodeTotpCodeEntity;
        String onlineCode;
        if (componentBase == null) {
            onlineCode = null;
        } else {
            UsherCodeTotpCodeSeed usherCodeTotpCodeSeed = (UsherCodeTotpCodeSeed) componentBase;
            int usherCodeAsInt = usherCodeTotpCodeSeed.usherCodeAsInt;
            // The inner format builds the pattern from the online length. For example, a length of
            // 6 gives "%06d", so a code of 42 becomes "000042" and the online part keeps a fixed
            // width.
            onlineCode = String.format(String.format("%%0%dd", Integer.valueOf(usherCodeTotpCodeSeed.usherCodeOnlineCodeLength)), Integer.valueOf(usherCodeAsInt));
        }
        // "----" marks a badge without an offline Usher code.
        String usherCode;
        if (componentBase == null) {
            // isValidCode drops this value later, so no server request is made for such a badge.
            usherCode = "----";
        } else {
            ServiceMarker credentialClient = offlineCodeStore.credentialClient;
            Map<String, Object> map = new HashMap<>();
            UsherCodeTotpCodeSeed usherCodeTotpCodeSeed = (UsherCodeTotpCodeSeed) componentBase;
            map.put("usher_code_raw_key", usherCodeTotpCodeSeed.usherCodeRawKey);
            map.put("offline_usher_code_length", usherCodeTotpCodeSeed.usherCodeOfflineCodeLength);
            map.put("org_id", resultParam.orgId);
            map.put("badge_id", resultParam.badgeId);
            map.put("ntp_now_in_seconds", resultParam.ntpNowInSeconds);
            map.put("usher_code_duration", resultParam.usherCodeDuration);
            usherCode = onlineCode + ((UsherCredentialClient) credentialClient).getUsherCodeOffline(map);
        }
        return new Pair2<>(badgeId, usherCode);
    }

    // The NTP time needs verification unless it is already verified and either close to the
    // device clock or verified within the last hour.
    public final boolean isNtpTimeStale() {
        // Only the presence of the verified status counts here; its value is never inspected.
        String verifiedStatus = ((TrueTimeClock) ntpStorage).storage.get("key_ntp_time_now_in_milliseconds_verified_status");
        boolean stale = true;
        if (verifiedStatus != null) {
            boolean expired;
            // Example: if the NTP time and the device clock differ by more than 60000 ms, the age
            // of the last verification decides. With no stored timestamp the age is measured from
            // 0, which is far over the 3600000 ms (one hour) limit, so the time is stale.
            if (Math.abs(((TrueTimeClock) ntpStorage).getNtpTime() - System.currentTimeMillis()) > 60000L) {
                long currentTimeMillis = System.currentTimeMillis();
                String verifiedTs = ((TrueTimeClock) ntpStorage).storage.get("key_ntp_time_verified_ts_in_milliseconds");
                expired = currentTimeMillis - (verifiedTs != null ? Long.valueOf(verifiedTs).longValue() : 0L) > 3600000L;
            } else {
                expired = false;
            }
            if (!expired) {
                stale = false;
            }
        }
        return stale;
    }

    /**
     * If no verification is needed, this yields true at once with no network calls. If both ready
     * keys are stored, the NTP fetch is skipped and the Usher check runs directly.
     */
    public final io.reactivex.SingleSource<Boolean> checkOfflineCode(Boolean shouldVerify) {
        boolean booleanValue = shouldVerify;
        io.reactivex.SingleSource result;
        if (booleanValue) {
            TrueTimeClock clock = (TrueTimeClock) this.ntpStorage;
            boolean ntpTimeReady = clock.storage.get("key_device_eclipsed_time_in_milliseconds_on_ntp_time_ready") != null
                    && clock.storage.get("key_ntp_time_in_milliseconds_on_ready") != null;
            // flatMap subscribes to every server's fetch, so the first positive time that any
            // server emits wins. The zeros from failed servers are filtered out, and firstOrError
            // fails only if no server gives a positive time.
            result = ntpTimeReady ? verifyWithUsherServer()
                    : io.reactivex.Single.just(NTP_SERVERS).toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                    .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<String, io.reactivex.Observable>) this::fetchNtpTime).filter((io.reactivex.functions.Predicate<Long>) this::isPositive).firstOrError()
                    .doOnSuccess((io.reactivex.functions.Consumer<Long>) this::logReadyNtpTime).flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<Long, io.reactivex.SingleSource>) l -> {
                return verifyWithUsherServer();
            }));
        } else {
            result = io.reactivex.Single.just(Boolean.valueOf(true));
        }
        return result;
    }

    /**
     * Writes the badge id into regionId and the code into deviceUuid on the shared repository
     * before subscribing. Any response maps to true and any error maps to false. A failure while
     * the network is connected also clears the NTP time, while a failure offline keeps it.
     */
    public final io.reactivex.Observable<Boolean> verifyWithUsher(Pair2<Integer, String> pair2) {
        FetchRegionUseCase usherRepository = this.usherRepository;
        String usherCode = pair2.second;
        usherRepository.regionId = pair2.first.intValue();
        usherRepository.deviceUuid = usherCode;
        return usherRepository.createObservable().map(response -> true).doOnError((io.reactivex.functions.Consumer<Throwable>) error -> {
            if (((LocationStateMonitor) appConfig).networkConnected) {
                ((TrueTimeClock) this.ntpStorage).clearNtpTime();
            }
        }).onErrorReturnItem(Boolean.valueOf(false)).toObservable();
    }

    /**
     * A record with no pending conditions passes. Otherwise, any condition whose mask is 102, 103,
     * 104 or 118 excludes the badge from verification.
     */
    public final boolean hasNoBlockingError(DeviceRecord deviceRecord) {
        List<ProcessFilter> pendingConditions = ((BadgeModel2) deviceRecord).pendingConditions;
        if (pendingConditions == null) {
            return true;
        }
        for (ProcessFilter filterRule : pendingConditions) {
            int mask = filterRule.getMask();
            if (mask == 102 || mask == 103 || mask == 104 || mask == 118) {
                return false;
            }
        }
        return true;
    }

    public NtpTimeVerifier(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, Callback4 logger, Settings2 ntpStorage, ScanCache appConfig,
            DeviceListUseCase3 usherService, CredentialHolder offlineCodeStore, FetchRegionUseCase usherRepository) {
        super(taskExecutor, schedulerHolder);
        this.logger = logger;
        this.ntpStorage = ntpStorage;
        this.appConfig = appConfig;
        this.usherService = usherService;
        this.offlineCodeStore = offlineCodeStore;
        this.usherRepository = usherRepository;
    }

    public final io.reactivex.Observable<Long> fetchNtpTime(String server) {
        // A non-positive time is turned into an error by the filter, logged, and retried three
        // more times, which makes four attempts in all.
        io.reactivex.Single ntpTime = ((TrueTimeClock) ntpStorage).fetchNtpTime(server).filter((io.reactivex.functions.Predicate<Long>) this::isPositive).toSingle()
                .doOnError((io.reactivex.functions.Consumer<Throwable>) this::logInvalidNtpError);
        Long fallback = 0L;
        // Once the retries are used up the fetch yields 0, and the 30-second timeout also ends in
        // 0 after a debug log. Since 0 fails isPositive upstream, a failing server is skipped
        // instead of ending the whole merge with an error.
        return ntpTime.retry(3L).onErrorReturnItem(fallback).timeout(30L, TimeUnit.SECONDS).doOnError((io.reactivex.functions.Consumer<Throwable>) error -> {
            Callback4 logger = this.logger;
            String message = "on unrecoverable error occurred for server :" + server + " with exception class : "
                    + error.getClass().getCanonicalName();
            ((AppLogger) logger).debug(message);
        }).onErrorReturnItem(fallback).toObservable();
    }

    public final void handleVerification(Boolean verified) {
        // true confirms the stored time, while false, which includes every error path of
        // verifyWithUsherServer, invalidates the cached NTP time.
        if (verified) {
            ((AppLogger) logger).verbose("ntp time confirmed by offline Usher code.");
            ((TrueTimeClock) ntpStorage).markNtpTimeVerified();
        } else {
            ((AppLogger) logger).verbose("ntp time not confirmed.");
            ((TrueTimeClock) ntpStorage).invalidateNtpTimeCache();
        }
    }

    public final boolean isValidCode(Pair2<Integer, String> pair2) {
        return !"----".equals(pair2.second);
    }

    public final void logReadyNtpTime(Long l) {
        Callback4 logger = this.logger;
        String message = "valid ntp time ready to be verified against Usher server using offline Usher code :" + l;
        ((AppLogger) logger).verbose(message);
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        // fromCallable defers the staleness check until subscription, so each subscribe reads the
        // clock again.
        return io.reactivex.Single.fromCallable(this::isNtpTimeStale).flatMap((io.reactivex.functions.Function<Boolean, io.reactivex.SingleSource<? extends Boolean>>) this::checkOfflineCode);
    }

    public final void logInvalidNtpError(Throwable error) {
        Callback4 logger = this.logger;
        String message = "on invalid ntp time retrieved from server :" + error.getClass().getCanonicalName();
        ((AppLogger) logger).debug(message);
    }

    public final boolean isPositive(Long l) {
        return l > 0L;
    }

    /**
     * Flattens the device list, keeps active records without blocking conditions, extracts the
     * first badge id and builds its code. If no badge qualifies, or the code is "----", the Single
     * errors. onErrorReturnItem turns that, and any server failure, into false, so
     * handleVerification invalidates the cache.
     */
    public final io.reactivex.SingleSource<Boolean> verifyWithUsherServer() {
        return usherService.createObservable().toObservable().flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable).filter(ActiveFilter.INSTANCE)
                .filter((io.reactivex.functions.Predicate<DeviceRecord>) this::hasNoBlockingError)
                .map(AccessTokenExtractor.INSTANCE).map(ValueExtractor5.INSTANCE).firstOrError().map(badgeId -> formatUsherCode((Integer) badgeId))
                .filter((io.reactivex.functions.Predicate<Pair2>) this::isValidCode).toSingle().toObservable()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<Pair2, io.reactivex.Observable>) this::verifyWithUsher).onErrorReturnItem(Boolean.valueOf(false)).firstOrError()
                .doOnSuccess((io.reactivex.functions.Consumer<Boolean>) this::handleVerification);
    }
}
