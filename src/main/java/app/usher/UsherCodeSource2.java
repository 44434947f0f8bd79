/*
 * Loads the code seed for badgeId and builds a UsherCodeEntity from it. The entity holds the Usher
 * code, the TOTP code, the QR string, their durations, the seconds left and the display flags. The
 * repository runs only when the Single is subscribed, and the map step turns the loaded input into
 * the entity. The codes come from the formatter, which is given maps of named parameters. The
 * constructor does not set badgeId, so callers assign it before subscribing; otherwise it stays 0.
 */
package app.usher;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the Usher code, the TOTP code and the QR code of a badge, together with their durations,
 * left times and display flags.
 */
public class UsherCodeSource2 extends BaseLoader<ConfigurationKey> {

    public UsherCodeRepository codeGenerator;
    public ServiceMarker formatter;
    public final DataSource holder;
    public int badgeId;
    public final Callback4 logger;

    public UsherCodeSource2(TaskExecutor taskExecutors, SchedulerHolder schedulerHolder,
        UsherCodeRepository codeGenerator, Callback4 logger,
        DataSource holder, ServiceMarker formatter) {
        super(taskExecutors, schedulerHolder);
        this.codeGenerator = codeGenerator;
        this.holder = holder;
        this.formatter = formatter;
        this.logger = logger;
    }

    @Override public io.reactivex.Single<ConfigurationKey> createObservable() {
        // fromCallable waits until subscription to do the lookup, so it reads badgeId as it is at
        // that moment.
        return io.reactivex.Single.fromCallable(this::fetchInput)
            .map(this::buildCode)
            .doOnError(error -> {
                String message = "Badge id "
                    + badgeId
                    + " does not exist in current server "
                    + ((ServerConfig2) ((ServerTokenRepository) holder).getCurrentToken()).serverUrl;
                ((AppLogger) logger).error(message);
                ((AppLogger) logger).error(
                    "This is probably caused by switching server. It could be safely ignored.");
            });
    }

    public final UsherCodeTotpCodeResultParamBase fetchInput() {
        return codeGenerator.loadUsherCode(badgeId);
    }

    public final ConfigurationKey buildCode(UsherCodeTotpCodeResultParamBase result) {
        UsherCodeTotpCodeResultParam input = (UsherCodeTotpCodeResultParam) result;
        final ComponentBase usherCodeTotpCodeEntity = input.usherCodeTotpCodeEntity;
        final UsherCodeTotpCodeSeed seed = (UsherCodeTotpCodeSeed) usherCodeTotpCodeEntity;
        // With no seed the expiry is 0, so the online code is treated as expired whenever the NTP
        // time is positive.
        long onlineUsherCodeExpires = seed == null ? 0L : seed.onlineUsherCodeExpires;
        boolean onlineUsherCodeValid = onlineUsherCodeExpires > input.ntpNowInSeconds;
        // The inner format builds the pattern, for example "%06d" for length 6. The outer format
        // then zero-pads the value, so 42 becomes "000042".
        String usherCode = seed == null ? null
            : String.format(String.format("%%0%dd", seed.usherCodeOnlineCodeLength),
            seed.usherCodeAsInt);

        // Placeholders are shown while there is no code seed
        String totpCode;
        if (seed == null) {
            totpCode = "------";
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("totp_code_raw_key", seed.totpRawKey);
            params.put("totp_code_length", seed.totpCodeLength);
            params.put("ntp_now_in_seconds", input.ntpNowInSeconds);
            params.put("totp_code_duration", input.totpCodeDuration);
            totpCode = ((UsherCodeFormatter) formatter).getTotpCode(params);
        }
        // When a seed exists, the offline code is appended to the padded online digits rather than
        // replacing them. Without a seed, the four-dash placeholder is used.
        if (!onlineUsherCodeValid) {
            if (seed == null) {
                usherCode = "----";
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("usher_code_raw_key", seed.usherCodeRawKey);
                params.put("offline_usher_code_length", seed.usherCodeOfflineCodeLength);
                params.put("org_id", input.orgId);
                params.put("badge_id", input.badgeId);
                params.put("ntp_now_in_seconds", input.ntpNowInSeconds);
                params.put("usher_code_duration", input.usherCodeOfflineDuration);
                usherCode += ((UsherCodeFormatter) formatter).getUsherCodeOffline(params);
            }
        }
        // The QR string always uses the online length, the online value and the online duration,
        // even when the online code has expired.
        String qrCode;
        if (seed == null) {
            qrCode = "";
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("usher_code_raw_key", seed.usherCodeRawKey);
            params.put("online_usher_code_length", seed.usherCodeOnlineCodeLength);
            params.put("org_id", input.orgId);
            params.put("badge_id", input.badgeId);
            params.put("ntp_now_in_seconds", input.ntpNowInSeconds);
            params.put("online_usher_code_as_int", seed.usherCodeAsInt);
            params.put("usher_code_duration", input.usherCodeOnlineDuration);
            qrCode = ((UsherCodeFormatter) formatter).getUsherCodeQrCode(params);
        }

        // These checks catch formatter results that are null and stop the entity from being built.
        if (usherCode == null) {
            throw new NullPointerException("Null usherCode");
        }
        if (qrCode == null) {
            throw new NullPointerException("Null qrCode");
        }
        if (totpCode == null) {
            throw new NullPointerException("Null totpCode");
        }

        // This is false only when the formatter returns an empty string. The "------" placeholder
        // still counts as supported.
        Boolean supportTotpCode = !"".equals(totpCode);
        // codeDisplayType 1 selects the TOTP code, and -1 or 2 select the Usher code. Any other
        // value leaves both flags false.
        Boolean showTotpCodeConfigured = input.codeDisplayType == 1;
        Boolean showUsherCodeConfigured = input.codeDisplayType == -1 || input.codeDisplayType == 2;
        // A TOTP progress bar is shown only for a real code whose period is 1 to 60 seconds.
        Boolean showProgressBarForTotpCode =
            !"------".equals(totpCode) && input.totpCodeDuration > 0
                && input.totpCodeDuration <= 60;
        // The first case uses the online duration, and the second covers an expired online code
        // whose offline period is at most 60. Since "----" is only set when there is no seed and
        // no valid online code, a missing seed still passes this check whenever the offline
        // duration is 60 or less.
        Boolean showProgressBarForUsherCode = (!"----".equals(usherCode)
            && input.usherCodeOnlineDuration > 0
            && input.usherCodeOnlineDuration <= 60)
            || (!onlineUsherCodeValid && input.usherCodeOfflineDuration <= 60);
        Integer totpCodeDuration = input.totpCodeDuration;
        // The duration follows whichever code is active: online while it is still valid, offline
        // after it expires.
        Integer usherCodeDuration =
            onlineUsherCodeValid ? input.usherCodeOnlineDuration : input.usherCodeOfflineDuration;
        Boolean shouldShowContrastColor = input.shouldShowContrastColor;
        // This is the number of seconds left in the period. For example, duration 30 at time 95
        // gives 30 - 95 % 30 = 25, so the range is 1 to duration. A zero duration throws
        // no ArithmeticException; it gives 0.
        Integer totpCodeLeftTime =
            input.totpCodeDuration == 0 ? 0 :
            input.totpCodeDuration - (int) (input.ntpNowInSeconds % input.totpCodeDuration);
        // While online, this is the time until expiry, e.g. expiry 1000 at now 970 gives 30. After
        // expiry it uses the period remainder, e.g. duration 30 at time 95 gives 25. That case has
        // no zero check, so an offline duration of 0 throws ArithmeticException from the
        // remainder.
        Integer usherCodeLeftTime = onlineUsherCodeValid
            ? (int) (onlineUsherCodeExpires - input.ntpNowInSeconds)
            : input.usherCodeOfflineDuration - (int) (input.ntpNowInSeconds
            % input.usherCodeOfflineDuration);

        // The name of every null property is gathered first, so one exception lists them all.
        String missing = "";
        if (showUsherCodeConfigured == null) {
            missing += " showUsherCodeConfigured";
        }
        if (showTotpCodeConfigured == null) {
            missing += " showTotpCodeConfigured";
        }
        if (shouldShowContrastColor == null) {
            missing += " shouldShowContrastColor";
        }
        if (showProgressBarForTotpCode == null) {
            missing += " showProgressBarForTotpCode";
        }
        if (showProgressBarForUsherCode == null) {
            missing += " showProgressBarForUsherCode";
        }
        if (supportTotpCode == null) {
            missing += " supportTotpCode";
        }
        if (totpCodeDuration == null) {
            missing += " totpCodeDuration";
        }
        if (usherCodeDuration == null) {
            missing += " usherCodeDuration";
        }
        if (totpCodeLeftTime == null) {
            missing += " totpCodeLeftTime";
        }
        if (usherCodeLeftTime == null) {
            missing += " usherCodeLeftTime";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        // The entity goes back as the loader's ConfigurationKey result.
        return new UsherCodeEntity(showUsherCodeConfigured, showTotpCodeConfigured,
            shouldShowContrastColor, showProgressBarForTotpCode, showProgressBarForUsherCode,
            supportTotpCode, usherCode, totpCode, qrCode, totpCodeDuration, usherCodeDuration,
            totpCodeLeftTime, usherCodeLeftTime, null);
    }
}
