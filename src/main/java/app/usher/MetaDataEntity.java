/*
 * Immutable server configuration: server name and URLs, version names, root CA id, feature flags,
 * a privacy config, contact and support labels, and two certificate-timing periods. The nested
 * builder gathers values through public fields and chained setters. build rejects the build if any
 * boxed boolean or long is unset, then constructs a ServerConfig. equals, hashCode and toString
 * cover twenty fields in one fixed order. They use privacyConfigureEntity but never its duplicate
 * privacyConfig, which always holds the same reference.
 */
package app.usher;

public abstract class MetaDataEntity extends SortOrder {
    public final boolean certificateEnforced;
    /**
     * toString labels this value as earliestRenewPeriodBeforeExpirationInMilliseconds.
     */
    public final long earliestRenewPeriodBeforeExpiration;
    /**
     * toString labels this value as gracePeriodForCertificateRenewalAfterExpirationInMilliseconds.
     */
    public final long gracePeriodForCertificateRenewal;
    public final String minimumRecommendedVersionName;
    public final String minimumSupportedVersionName;
    public final String serverName;
    public final String rootCaId;
    public final boolean requireLogBeaconExitEvent;
    /**
     * This is the field that equals, hashCode and toString use for the privacy config.
     * privacyConfig below is assigned the same reference and is left out of all three.
     */
    public final DefaultConfig privacyConfigureEntity;
    /**
     * privacyConfigureEntity under the name the query interceptor reads.
     */
    public final DefaultConfig privacyConfig;
    public final String twoWayServerUrl;
    public final String serverUrl;
    public final String serverVersionName;
    public final String feedbackEmail;
    public final String supportEmail;
    public final String feedbackLabel;
    public final String supportLabel;
    public final String phoneNumber;
    public final String phoneNumberLabel;
    public final boolean supportInbox;
    public final boolean supportFcm;


    /**
     * Three parameter names differ from the fields they fill:
     * isCertificateRevocationEnforceEnabled sets certificateEnforced, and
     * logBeaconExitEventWhenExit sets requireLogBeaconExitEvent. Parameter order also differs from
     * field declaration order, so the call in build must match it positionally. No value is
     * null-checked.
     */
    public MetaDataEntity(String serverName, String minimumSupportedVersionName, String minimumRecommendedVersionName, String serverUrl, String rootCaId, String twoWayServerUrl, String serverVersionName, boolean supportInbox, boolean isCertificateRevocationEnforceEnabled, boolean logBeaconExitEventWhenExit, DefaultConfig privacyConfigureEntity, String feedbackEmail, String supportEmail, String feedbackLabel, String supportLabel, String phoneNumber, String phoneNumberLabel, long gracePeriodForCertificateRenewal, long earliestRenewPeriodBeforeExpiration, boolean supportFcm) {
        this.serverName = serverName;
        this.minimumSupportedVersionName = minimumSupportedVersionName;
        this.minimumRecommendedVersionName = minimumRecommendedVersionName;
        this.serverUrl = serverUrl;
        this.rootCaId = rootCaId;
        this.twoWayServerUrl = twoWayServerUrl;
        this.serverVersionName = serverVersionName;
        this.supportInbox = supportInbox;
        this.certificateEnforced = isCertificateRevocationEnforceEnabled;
        this.requireLogBeaconExitEvent = logBeaconExitEventWhenExit;
        this.privacyConfigureEntity = privacyConfigureEntity;
        // Both fields are final and receive the same argument, so they can never refer to
        // different objects.
        this.privacyConfig = privacyConfigureEntity;
        this.feedbackEmail = feedbackEmail;
        this.supportEmail = supportEmail;
        this.feedbackLabel = feedbackLabel;
        this.supportLabel = supportLabel;
        this.phoneNumber = phoneNumber;
        this.phoneNumberLabel = phoneNumberLabel;
        this.gracePeriodForCertificateRenewal = gracePeriodForCertificateRenewal;
        this.earliestRenewPeriodBeforeExpiration = earliestRenewPeriodBeforeExpiration;
        this.supportFcm = supportFcm;
    }

    @Override
    public int hashCode() {
        int i3 = 0;
        // The hash starts from serverName (0 if null) XOR 1000003, times 1000003. Each later field
        // is XOR-ed in and multiplied by 1000003, in the same order as the constructor parameters
        // and equals.
        int hashCode = ((this.serverName == null ? 0 : this.serverName.hashCode()) ^ 1000003) * 1000003;
        int hashCode2 = this.minimumSupportedVersionName == null ? 0 : this.minimumSupportedVersionName.hashCode();
        int hashCode3 = ((hashCode ^ hashCode2) * 1000003) ^ (this.minimumRecommendedVersionName == null ? 0 : this.minimumRecommendedVersionName.hashCode());
        int hashCode4 = (hashCode3 * 1000003) ^ (this.serverUrl == null ? 0 : this.serverUrl.hashCode());
        int hashCode5 = (hashCode4 * 1000003) ^ (this.rootCaId == null ? 0 : this.rootCaId.hashCode());
        int hashCode6 = (hashCode5 * 1000003) ^ (this.twoWayServerUrl == null ? 0 : this.twoWayServerUrl.hashCode());
        int hashCode7 = (hashCode6 * 1000003) ^ (this.serverVersionName == null ? 0 : this.serverVersionName.hashCode());
        // Each boolean contributes 1231 if true or 1237 if false, as Boolean.hashCode does.
        int i4 = this.supportInbox ? 1231 : 1237;
        int i5 = ((hashCode7 * 1000003) ^ i4) * 1000003;
        int i6 = (i5 ^ (this.certificateEnforced ? 1231 : 1237)) * 1000003;
        int i7 = (i6 ^ (this.requireLogBeaconExitEvent ? 1231 : 1237)) * 1000003;
        // Only privacyConfigureEntity is hashed. Since privacyConfig is the same reference,
        // hashing both would add nothing.
        int hashCode8 = this.privacyConfigureEntity == null ? 0 : this.privacyConfigureEntity.hashCode();
        int hashCode9 = (i7 ^ hashCode8) * 1000003;
        int hashCode10 = this.feedbackEmail == null ? 0 : this.feedbackEmail.hashCode();
        int hashCode11 = (hashCode9 ^ hashCode10) * 1000003;
        int hashCode12 = this.supportEmail == null ? 0 : this.supportEmail.hashCode();
        int hashCode13 = (hashCode11 ^ hashCode12) * 1000003;
        int hashCode14 = this.feedbackLabel == null ? 0 : this.feedbackLabel.hashCode();
        int hashCode15 = (hashCode13 ^ hashCode14) * 1000003;
        int hashCode16 = this.supportLabel == null ? 0 : this.supportLabel.hashCode();
        int hashCode17 = (hashCode15 ^ hashCode16) * 1000003;
        int hashCode18 = this.phoneNumber == null ? 0 : this.phoneNumber.hashCode();
        int hashCode19 = (hashCode17 ^ hashCode18) * 1000003;
        // i3 stays 0 when phoneNumberLabel is null, the same null rule the ternaries above apply.
        if (this.phoneNumberLabel != null) {
            i3 = this.phoneNumberLabel.hashCode();
        }
        int i8 = (hashCode19 ^ i3) * 1000003;
        long j = this.gracePeriodForCertificateRenewal;
        // The long is reduced to an int by XOR-ing its high 32 bits onto its low 32 bits, as
        // Long.hashCode does. For example, j = 1L << 32 gives j >>> 32 = 1, so j ^ 1 =
        // 0x100000001, and the int cast keeps the low bits, 1.
        int i9 = (i8 ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.earliestRenewPeriodBeforeExpiration;
        int i10 = (i9 ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        // supportFcm is the last field, so its value is XOR-ed in without a further multiply.
        return i10 ^ (this.supportFcm ? 1231 : 1237);
    }


    @Override // java.lang.Object
    public String toString() {
        // The two period fields appear under longer names that end in InMilliseconds. The
        // duplicate privacyConfig field is not printed.
        return "MetaDataEntity{serverName=" + this.serverName + ", minimumSupportedVersionName=" + this.minimumSupportedVersionName + ", minimumRecommendedVersionName=" + this.minimumRecommendedVersionName + ", serverUrl=" + this.serverUrl + ", rootCaId=" + this.rootCaId + ", twoWayServerUrl=" + this.twoWayServerUrl + ", serverVersionName=" + this.serverVersionName + ", supportInbox=" + this.supportInbox + ", certificateEnforced=" + this.certificateEnforced + ", requireLogBeaconExitEvent=" + this.requireLogBeaconExitEvent + ", privacyConfigureEntity=" + this.privacyConfigureEntity + ", feedbackEmail=" + this.feedbackEmail + ", supportEmail=" + this.supportEmail + ", feedbackLabel=" + this.feedbackLabel + ", supportLabel=" + this.supportLabel + ", phoneNumber=" + this.phoneNumber + ", phoneNumberLabel=" + this.phoneNumberLabel + ", gracePeriodForCertificateRenewalAfterExpirationInMilliseconds=" + this.gracePeriodForCertificateRenewal + ", earliestRenewPeriodBeforeExpirationInMilliseconds=" + this.earliestRenewPeriodBeforeExpiration + ", supportFcm=" + this.supportFcm + "}";
    }



    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MetaDataEntity)) {
            return false;
        }
        MetaDataEntity other = (MetaDataEntity) o;

        // Fields are compared in the hashCode order. Reference fields use null-aware equals, and
        // primitives use ==. The longs match only when exactly equal.
        return (this.serverName == null ? other.serverName == null : this.serverName.equals(other.serverName))
                && (this.minimumSupportedVersionName == null ? other.minimumSupportedVersionName == null : this.minimumSupportedVersionName.equals(other.minimumSupportedVersionName))
                && (this.minimumRecommendedVersionName == null ? other.minimumRecommendedVersionName == null : this.minimumRecommendedVersionName.equals(other.minimumRecommendedVersionName))
                && (this.serverUrl == null ? other.serverUrl == null : this.serverUrl.equals(other.serverUrl))
                && (this.rootCaId == null ? other.rootCaId == null : this.rootCaId.equals(other.rootCaId))
                && (this.twoWayServerUrl == null ? other.twoWayServerUrl == null : this.twoWayServerUrl.equals(other.twoWayServerUrl))
                && (this.serverVersionName == null ? other.serverVersionName == null : this.serverVersionName.equals(other.serverVersionName))
                && this.supportInbox == other.supportInbox
                && this.certificateEnforced == other.certificateEnforced
                && this.requireLogBeaconExitEvent == other.requireLogBeaconExitEvent
                && (this.privacyConfigureEntity == null ? other.privacyConfigureEntity == null : this.privacyConfigureEntity.equals(other.privacyConfigureEntity))
                && (this.feedbackEmail == null ? other.feedbackEmail == null : this.feedbackEmail.equals(other.feedbackEmail))
                && (this.supportEmail == null ? other.supportEmail == null : this.supportEmail.equals(other.supportEmail))
                && (this.feedbackLabel == null ? other.feedbackLabel == null : this.feedbackLabel.equals(other.feedbackLabel))
                && (this.supportLabel == null ? other.supportLabel == null : this.supportLabel.equals(other.supportLabel))
                && (this.phoneNumber == null ? other.phoneNumber == null : this.phoneNumber.equals(other.phoneNumber))
                && (this.phoneNumberLabel == null ? other.phoneNumberLabel == null : this.phoneNumberLabel.equals(other.phoneNumberLabel))
                && this.gracePeriodForCertificateRenewal == other.gracePeriodForCertificateRenewal
                && this.earliestRenewPeriodBeforeExpiration == other.earliestRenewPeriodBeforeExpiration
                && this.supportFcm == other.supportFcm;
    }

    /**
     * Collects values for a MetaDataEntity before construction. The booleans and longs are boxed
     * so that null can mean "never set," which build checks. The other fields may stay null.
     * Fields without an overriding setter here are public and can be assigned directly.
     */
    public static final class MetaDataEntityBuilder extends SortOrderBuilder {

        public String serverName;

        public String minimumSupportedVersionName;

        public String minimumRecommendedVersionName;

        public String serverUrl;

        public String rootCaId;

        public String twoWayServerUrl;

        public String serverVersionName;

        public Boolean supportInbox;

        public Boolean isCertificateRevocationEnforceEnabled;

        public Boolean logBeaconExitEventWhenExit;

        public DefaultConfig privacyConfigureEntity;

        public String feedbackEmail;

        public String supportEmail;

        public String feedbackLabel;

        public String supportLabel;

        public String phoneNumber;

        public String phoneNumberLabel;

        public Long gracePeriodForCertificateRenewal;

        public Long earliestRenewPeriodBeforeExpiration;

        public Boolean supportFcm;

        /**
         * Like the other setters below, this stores the value and returns this for chaining. It
         * writes to the builder field named after the constructor parameter
         * (isCertificateRevocationEnforceEnabled), not after the entity field.
         */
        @Override
        public SortOrderBuilder setCertificateEnforced(boolean certificateEnforced) {
            this.isCertificateRevocationEnforceEnabled = certificateEnforced;
            return this;
        }

        @Override
        public SortOrderBuilder setEarliestRenewPeriod(long earliestRenewPeriod) {
            this.earliestRenewPeriodBeforeExpiration = earliestRenewPeriod;
            return this;
        }

        @Override
        public SortOrderBuilder setGracePeriod(long gracePeriod) {
            this.gracePeriodForCertificateRenewal = gracePeriod;
            return this;
        }

        @Override
        public SortOrderBuilder setPrivacyConfigureEntity(DefaultConfig privacyConfigureEntity) {
            this.privacyConfigureEntity = privacyConfigureEntity;
            return this;
        }

        @Override
        public SortOrderBuilder setRequireLogBeaconExitEvent(boolean requireLogBeaconExitEvent) {
            this.logBeaconExitEventWhenExit = requireLogBeaconExitEvent;
            return this;
        }

        @Override
        public SortOrderBuilder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        @Override
        public SortOrderBuilder setSupportFcm(boolean supportFcm) {
            this.supportFcm = supportFcm;
            return this;
        }

        @Override
        public SortOrderBuilder setSupportInbox(boolean supportInbox) {
            this.supportInbox = supportInbox;
            return this;
        }

        @Override
        public SortOrderBuilder setTwoWayServerUrl(String twoWayServerUrl) {
            this.twoWayServerUrl = twoWayServerUrl;
            return this;
        }

        @Override // app.usher.SortOrder.SortOrderBuilder
        public SortOrder build() {

            // Each missing required field appends a space and its name. For example, if only
            // supportInbox and supportFcm are unset, the message is "Missing required properties:
            // supportInbox supportFcm". The two periods are reported under their InMilliseconds
            // names.
            String missing = "";
            if (this.supportInbox == null) {
                missing = missing + " supportInbox";
            }
            if (this.isCertificateRevocationEnforceEnabled == null) {
                missing = missing + " certificateEnforced";
            }
            if (this.logBeaconExitEventWhenExit == null) {
                missing = missing + " requireLogBeaconExitEvent";
            }
            if (this.gracePeriodForCertificateRenewal == null) {
                missing = missing + " gracePeriodForCertificateRenewalAfterExpirationInMilliseconds";
            }
            if (this.earliestRenewPeriodBeforeExpiration == null) {
                missing = missing + " earliestRenewPeriodBeforeExpirationInMilliseconds";
            }
            if (this.supportFcm == null) {
                missing = missing + " supportFcm";
            }
            // Only these six boxed fields are required. Strings and privacyConfigureEntity may be
            // null and pass straight through.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // The unboxing calls cannot throw here because every boxed value was checked above.
            // Arguments follow MetaDataEntity's constructor parameter order, and
            // privacyConfigureEntity is passed once.
            return new ServerConfig(this.serverName, this.minimumSupportedVersionName, this.minimumRecommendedVersionName, this.serverUrl, this.rootCaId, this.twoWayServerUrl, this.serverVersionName, this.supportInbox.booleanValue(), this.isCertificateRevocationEnforceEnabled.booleanValue(), this.logBeaconExitEventWhenExit.booleanValue(), this.privacyConfigureEntity, this.feedbackEmail, this.supportEmail, this.feedbackLabel, this.supportLabel, this.phoneNumber, this.phoneNumberLabel, this.gracePeriodForCertificateRenewal.longValue(), this.earliestRenewPeriodBeforeExpiration.longValue(), this.supportFcm.booleanValue());
        }
    }
}
