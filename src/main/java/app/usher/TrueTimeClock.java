/*
 * Keeps an estimate of network time in keyValueStore. fetchNtpTime asks an NtpClient for the time
 * and advances it to now by device uptime. cacheNtpTime stores that value together with the uptime
 * at which it was stored. getNtpTime later rebuilds the current time from that pair plus the
 * uptime elapsed since, and falls back to System.currentTimeMillis when the pair is absent,
 * unparseable or not positive. The verify status is set with a timestamp by markNtpTimeVerified
 * and removed by markNtpTimeNeedToBeVerified and invalidateNtpTimeCache.
 */
package app.usher;

import android.os.SystemClock;
import io.reactivex.Single;
import java.io.IOException;
import java.util.Date;

public class TrueTimeClock implements Settings2, NtpClock, RequestListener, TimeSource, MessageApi, TimeRequestListener {
    static final String KEY_NTP_TIME_IN_MILLISECONDS_ON_READY = "key_ntp_time_in_milliseconds_on_ready";
    static final String KEY_DEVICE_ELECLIPSED_TIME_IN_MILLISECONDS_ON_NTP_TIME_READY =
            "key_device_eclipsed_time_in_milliseconds_on_ntp_time_ready";
    static final String KEY_NTP_TIME_NOW_IN_MILLISECONDS_VERIFY_STATUS =
            "key_ntp_time_now_in_milliseconds_verified_status";
    static final String KEY_NTP_TIME_VERIFIED_TS_IN_MILLISECONDS = "key_ntp_time_verified_ts_in_milliseconds";
    /**
     * Each flag is flipped on the first use of its time source, so that source's log line is
     * written only once per instance.
     */
    public boolean defaultTimestampApplied;
    public boolean ntpTimestampApplied;
    public final NtpClient ntpClient;
    public final UserDataStore keyValueStore;
    /**
     * keyValueStore under the name the NTP time verifier reads.
     */
    public final UserDataStore storage;

    public TrueTimeClock(NtpClient ntpClient,
                         UserDataStore keyValueStore) {
        this.ntpClient = ntpClient;
        this.keyValueStore = keyValueStore;
        this.storage = keyValueStore;
    }

    // 获取 NTP 时间，成功后缓存
    public Single<Long> fetchNtpTime(final String server) {
        return Single
                .fromCallable(() -> {
                    timber.log.Timber.e("begin to fetch ntp time from server : %s", new Object[]{server});
                    // On IOException the Single still succeeds, emitting 0; cacheNtpTime then
                    // stores nothing but still logs.
                    long result = 0L;
                    try {
                        NtpClient ntpClient = this.ntpClient;
                        ntpClient.requestTime(server, NtpClient.ROOT_DELAY_MAX, NtpClient.ROOT_DISPERSION_MAX, 750, 30 * 1000);
                        long host = ntpClient.getCachedNtpTime();
                        long cache = ntpClient.cachedDeviceUptime;
                        // Advances the NTP reading by the uptime elapsed since its response: NTP
                        // 1,000,000, response uptime 5,000 and uptime now 7,000 give 1,002,000.
                        long newHost = SystemClock.elapsedRealtime() - cache + host;
                        result = newHost;
                    } catch (IOException e) {
                        timber.log.Timber.e(e);
                    }
                    timber.log.Timber.e("end to fetch ntp time from server %s", new Object[]{server});
                    return result;
                })
                .doOnSuccess(this::cacheNtpTime);
    }

    public void cacheNtpTime(long ntpTime) {
        // Only a positive time is stored, paired with the uptime at this moment so getNtpTime can
        // advance it later.
        if (ntpTime > 0L) {
            timber.log.Timber.d("cacheNtpTime :%s", new Object[]{new Date(ntpTime)});
            long eclipsedTimeMillis = SystemClock.elapsedRealtime();
            keyValueStore.setValue(KEY_NTP_TIME_IN_MILLISECONDS_ON_READY, String.valueOf(ntpTime));
            keyValueStore
                    .setValue(KEY_DEVICE_ELECLIPSED_TIME_IN_MILLISECONDS_ON_NTP_TIME_READY,
                            String.valueOf(eclipsedTimeMillis));
        }


        timber.log.Timber.e("true_time is :%s", new Object[]{new Date(ntpTime)});


        long sdkDiff = Math.abs(ntpTime - System.currentTimeMillis());
        long diffSecondFromTT = sdkDiff / 1000L;
        // The gap is judged in whole seconds: 10,999 ms divides to 10 and logs as small, 11,000 ms
        // divides to 11 and logs as large.
        if (diffSecondFromTT <= 10L) {
            timber.log.Timber.e("true_time:The diff between system and true time is small :%sms", new Object[]{sdkDiff});
        } else {
            timber.log.Timber.e("true_time:The diff between system and true time is large :%sms", new Object[]{sdkDiff});
        }
    }

    public void invalidateNtpTimeCache() {
        timber.log.Timber.d("invalidNtpTimeCache", new Object[0]);
        // After these removals getNtpTime falls back to system time until another positive fetch
        // is cached; the verified-timestamp key is kept.
        keyValueStore.remove(KEY_NTP_TIME_NOW_IN_MILLISECONDS_VERIFY_STATUS);
        keyValueStore.remove(KEY_NTP_TIME_IN_MILLISECONDS_ON_READY);
        keyValueStore.remove(KEY_DEVICE_ELECLIPSED_TIME_IN_MILLISECONDS_ON_NTP_TIME_READY);
    }

    public void clearNtpTime() {
        invalidateNtpTimeCache();
    }

    public void markNtpTimeNeedToBeVerified() {
        timber.log.Timber.d("markNtpTimeNeedToBeVerified", new Object[0]);
        // Clears only the status flag, leaving the cached time and the verified timestamp.
        keyValueStore.remove(KEY_NTP_TIME_NOW_IN_MILLISECONDS_VERIFY_STATUS);
    }

    public void markNtpTimeVerified() {
        timber.log.Timber.d("markNtpTimeVerified", new Object[0]);
        // The verified timestamp is written before the status flag is set to the string true.
        keyValueStore.setValue(KEY_NTP_TIME_VERIFIED_TS_IN_MILLISECONDS, String.valueOf(System.currentTimeMillis()));
        keyValueStore.setValue(KEY_NTP_TIME_NOW_IN_MILLISECONDS_VERIFY_STATUS, String.valueOf(true));
    }

    // 用缓存的 NTP 时间加上之后经过的开机时长推算当前时间，没有缓存时用系统时间
    public long getNtpTime() {
        String ntpTimeStr = keyValueStore.getValue(KEY_NTP_TIME_IN_MILLISECONDS_ON_READY);
        if (ntpTimeStr == null) {
            return getSystemTimeMillis();
        }
        String deviceTimeStr = keyValueStore.getValue(KEY_DEVICE_ELECLIPSED_TIME_IN_MILLISECONDS_ON_NTP_TIME_READY);
        // Stays -1 when the uptime key is missing or either string fails to parse, which sends
        // control to the system-time fallback below.
        long result = -1L;
        if (deviceTimeStr != null) {
            try {
                Long ntpTime = Long.valueOf(ntpTimeStr);
                Long deviceTime = Long.valueOf(deviceTimeStr);
                long deviceCurrentTimeMillis = SystemClock.elapsedRealtime();
                // Stored NTP 1,700,000,000,000, stored uptime 50,000 and uptime now 80,000 give
                // 1,700,000,030,000.
                result = ntpTime - deviceTime + deviceCurrentTimeMillis;
            } catch (NumberFormatException e) {
                timber.log.Timber.e(e);
            }
        }

        // A zero or negative projection is discarded in favour of the device clock.
        if (result > 0L) {
            if (!ntpTimestampApplied) {
                ntpTimestampApplied = true;
                timber.log.Timber.e("ntp timestamp applied :%s", new Object[]{new Date(result)});
            }
            return result;
        }
        return getSystemTimeMillis();
    }

    /**
     * The current time in seconds, as getNtpTimeSeconds reckons it: the passcode's last
     * authentication is kept in it and compared with the badge conditions' time in seconds, and
     * the desktop auto-approve cache is stamped with it.
     */
    public long currentTime() {
        return getNtpTimeSeconds();
    }

    public final long getSystemTimeMillis() {
        long systemTimeMillis = System.currentTimeMillis();
        if (!defaultTimestampApplied) {
            defaultTimestampApplied = true;
            timber.log.Timber.e("default timestamp applied :%s", new Object[]{new Date(systemTimeMillis)});
        }
        return systemTimeMillis;
    }

    public long getNtpTimeSeconds() {
        // Truncating division: 1,234,999 ms gives 1,234 s.
        return getNtpTime() / 1000L;
    }
}
