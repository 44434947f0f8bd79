/*
 * Produces a code result for one badge by loading its session snapshot, keeping it only if active
 * at the current NTP time, then combining a seed with display and timing settings from the
 * organization configuration. The seed comes from a cached copy that passes isUsable, else a
 * remote fetch, else createCode given the error, and is clamped before use. The badgeId field is
 * shared state: loadUsherCode sets it and fetchUsherCode and createUsherCode read it, so they rely
 * on that call coming first. The result is awaited with blockingGet, which blocks the calling
 * thread.
 */
package app.usher;

public class UsherCodeRepository {
    public PageLoader usherSession;
    /**
     * Last id passed to loadUsherCode; later steps build the request and result from this field
     * rather than from a parameter.
     */
    public int badgeId;
    public Settings2 ntpClock;
    public CodeEvents usherCodeService;

    public UsherCodeRepository(PageLoader dataManager, Settings2 ntpClock,
                               CodeEvents usherCodeService) {
        this.usherSession = dataManager;
        this.ntpClock = ntpClock;
        this.usherCodeService = usherCodeService;
    }

    public UsherCodeTotpCodeResultParamBase loadUsherCode(int memberOrgShortId) {
        // Stored before the session runs, since fetchUsherCode reads it while the chain executes.
        badgeId = memberOrgShortId;
        PageLoader session = usherSession;
        // The session is configured through its fields before gives() is called.
        session.pageNumber = memberOrgShortId;
        session.directLoad = false;
        // When the snapshot is not active, filter leaves nothing and toSingle signals an error,
        // which blockingGet throws to the caller.
        return (UsherCodeTotpCodeResultParamBase) session.gives()
                .filter(this::isCurrent)
                .toSingle()
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<BadgeSnapshot, io.reactivex.SingleSource>) this::fetchUsherCode)
                .blockingGet();
    }

    /**
     * The usher code result of the badge, as loadUsherCode gives it.
     */
    public UsherCodeTotpCodeResultParamBase get(int badgeId) {
        return loadUsherCode(badgeId);
    }

    public final io.reactivex.SingleSource<UsherCodeTotpCodeResultParamBase> fetchUsherCode(BadgeSnapshot badgeSessionData) {
        LocationConfig orgUiConfiguration = badgeSessionData.orgUi;
        // Read once so the request and every result built below share the same time.
        Long nowInSeconds = ((NtpClock) ntpClock).getNtpTimeSeconds();
        int duration = ((UsherCodeConfig) orgUiConfiguration).usherCodeOnlineDuration;
        UsherCodeConfig usherCodeConfig = (UsherCodeConfig) orgUiConfiguration;
        int codeVersion = usherCodeConfig.usherCodeVersion;
        int orgId = usherCodeConfig.orgId;
        Integer requestOrgId = orgId;
        Integer requestBadgeId = badgeId;
        Integer requestVersion = codeVersion;
        Integer requestDuration = duration;
        Long requestNow = nowInSeconds.longValue();
        String missing = "";
        if (requestBadgeId == null) {
            missing += " badgeId";
        }
        if (requestVersion == null) {
            missing += " usherCodeVersion";
        }
        if (requestNow == null) {
            missing += " ntpNowInSeconds";
        }
        if (requestOrgId == null) {
            missing += " orgId";
        }
        if (requestDuration == null) {
            missing += " usherCodeDuration";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        UsherCodeTotpRequestParam request = new UsherCodeTotpRequestParam(requestBadgeId, requestVersion,
                requestNow, requestOrgId, requestDuration);
        UsherCodeSeedRepository seedRepository = (UsherCodeSeedRepository) usherCodeService;
        // Fallback order: a usable cached seed, then the remote fetch, then createCode handed the
        // failure; whichever succeeds passes through clampVersion.
        io.reactivex.Single seedSource = seedRepository.loadCached(request)
                .filter(seed -> seedRepository.isUsable(request, seed))
                .toSingle()
                .onErrorResumeNext(seedRepository.remote.fetch(request))
                .onErrorResumeNext(seed -> seedRepository.createCode(request, seed))
                .map(this::clampVersion);

        // If seed loading still fails, the result is built with a null seed and the same time and
        // configuration instead of an error.
        return seedSource
                .map((io.reactivex.functions.Function<ComponentBase, UsherCodeTotpCodeResultParamBase>) usherCodeSeed ->
                        createUsherCode(usherCodeSeed, nowInSeconds, orgUiConfiguration, duration, orgId))
                .onErrorReturnItem(createUsherCode(null, nowInSeconds, orgUiConfiguration, duration, orgId));
    }

    public final UsherCodeTotpCodeResultParamBase createUsherCode(ComponentBase usherCodeSeed,
                                                                  Long ntpNowInSeconds,
                                                                  LocationConfig orgUiConfiguration, int duration, int orgId) {
        Integer badgeId = this.badgeId;
        Long nowValue = ntpNowInSeconds.longValue();
        Integer orgId1 = orgId;
        Integer totpCodeDuration = ((UsherCodeConfig) orgUiConfiguration).totpCodeDuration;
        Integer codeDuration = duration;
        UsherCodeConfig usherCodeConfig = (UsherCodeConfig) orgUiConfiguration;
        Integer offlineDuration = usherCodeConfig.usherCodeOfflineDuration;
        Integer width = usherCodeConfig.codeDisplayType;
        String contrastColorValue = usherCodeConfig.fifthText;
        // True only for a non-null value that sorts below "#808080" as a string: "#404040" gives
        // true because '4' is below '8', while "#A0A0A0" gives false because 'A' sorts above '8'.
        Boolean contrastColor = contrastColorValue != null && contrastColorValue.compareTo("#808080") < 0;
        // Every missing name is appended so one exception reports them all.
        String missing = "";
        if (codeDuration == null) {
            missing += " usherCodeOnlineDuration";
        }
        if (offlineDuration == null) {
            missing += " usherCodeOfflineDuration";
        }
        if (totpCodeDuration == null) {
            missing += " totpCodeDuration";
        }
        if (width == null) {
            missing += " codeDisplayType";
        }
        if (nowValue == null) {
            missing += " ntpNowInSeconds";
        }
        if (contrastColor == null) {
            missing += " shouldShowContrastColor";
        }
        if (badgeId == null) {
            missing += " badgeId";
        }
        if (orgId1 == null) {
            missing += " orgId";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        return new UsherCodeTotpCodeResultParam(usherCodeSeed, codeDuration, offlineDuration,
                totpCodeDuration, width, nowValue, contrastColor,
                badgeId,
                orgId1);
    }

    // Copies the seed with an online code length of at least 4.
    public final ComponentBase clampVersion(ComponentBase usherCodeSeed) {
        // A length of 3 becomes 4 and 6 stays 6; all other seed fields are copied unchanged in
        // constructor order.
        int onlineCodeLength = Math.max(((UsherCodeSeed) usherCodeSeed).usherCodeOnlineCodeLength, 4);
        UsherCodeSeed seed = (UsherCodeSeedImpl) usherCodeSeed;
        return new SecurityConfig(
                seed.totpRawKey,
                seed.usherCodeRawKey,
                seed.sharedKeyExpires,
                seed.onlineUsherCodeExpires,
                seed.totpCodeLength,
                seed.usherCodeAsInt,
                onlineCodeLength,
                seed.usherCodeOfflineCodeLength);
    }

    public final boolean isCurrent(BadgeSnapshot badgeSessionData) {
        // Takes a fresh NTP reading on each call, separate from the one fetchUsherCode uses.
        return badgeSessionData.isActiveAt(((NtpClock) ntpClock).getNtpTimeSeconds());
    }

}
