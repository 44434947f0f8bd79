/*
 * Holds an immutable set of code-display settings with value equality over all of them, plus a
 * mutable builder. The settings are an org id, six flags, a tracking mode, five integer durations
 * and types, and ten nullable texts. The builder takes values under the config's own field names
 * or under the badge mapper's and createDefault's names. build() runs takeDefaults to fold those
 * into the config fields, rejects any required one still null, and constructs an AccessSettings.
 * toBuilder goes the other way, copying a config into a new builder so it can be changed and
 * rebuilt.
 */
package app.usher;

/**
 * Abstract, so instances come only from a subclass.
 */
public abstract class UsherCodeConfig extends LocationConfig {

  /**
   * takeDefaults gives orgId no fallback, so a builder must get it from setOrgId, setThreshold or
   * a direct assignment, or build() fails.
   */
  public final int orgId;

  public final boolean showGradient;

  public final boolean reportScannedData;

  public final boolean passcodeEnabled;

  public final boolean showPrivacyLink;

  public final boolean showTermOfUseLink;

  public final boolean fingerprintEnabled;

  /**
   * The only field the constructor rejects when null; takeDefaults has no fallback for it either.
   */
  public final LocationConfig.LocationTrackingMode locationTrackingConfig;

  public final int usherCodeOnlineDuration;

  public final int usherCodeOfflineDuration;

  public final int codeDisplayType;

  public final int totpCodeDuration;

  public final int usherCodeVersion;

  /**
   * The ten texts may be null: the constructor does not check them, build() does not require them,
   * and equals and hashCode handle null for each.
   */
  public final String firstText;

  public final String secondText;

  public final String thirdText;

  public final String fourthText;

  public final String fifthText;

  public final String sixthText;

  public final String seventhText;

  public final String eighthText;

  public final String ninthText;

  public final String tenthText;

  /**
   * firstText under the name the JSON adapter writes it by ("orgName").
   */
  public final String orgName;

  public UsherCodeConfig(int orgId, boolean showGradient, boolean reportScannedData, boolean passcodeEnabled, boolean showPrivacyLink, boolean showTermOfUseLink, boolean fingerprintEnabled, LocationConfig.LocationTrackingMode locationTrackingConfig, int usherCodeOnlineDuration, int usherCodeOfflineDuration, int codeDisplayType, int totpCodeDuration, int usherCodeVersion, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, String seventhText, String eighthText, String ninthText, String tenthText) {
    this.orgId = orgId;
    this.showGradient = showGradient;
    this.reportScannedData = reportScannedData;
    this.passcodeEnabled = passcodeEnabled;
    this.showPrivacyLink = showPrivacyLink;
    this.showTermOfUseLink = showTermOfUseLink;
    this.fingerprintEnabled = fingerprintEnabled;
    // Rejecting null here lets equals and hashCode call locationTrackingConfig's methods without
    // their own null checks.
    if (locationTrackingConfig == null) {
      throw new NullPointerException("Null locationTrackingConfig");
    }
    this.locationTrackingConfig = locationTrackingConfig;
    this.usherCodeOnlineDuration = usherCodeOnlineDuration;
    this.usherCodeOfflineDuration = usherCodeOfflineDuration;
    this.codeDisplayType = codeDisplayType;
    this.totpCodeDuration = totpCodeDuration;
    this.usherCodeVersion = usherCodeVersion;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    // orgName is final and set only here, so it equals firstText; that is why equals and hashCode
    // can skip it and stay consistent.
    this.orgName = firstText;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof UsherCodeConfig) {
      if (this.orgId != ((UsherCodeConfig)object).orgId) {
        return false;
      }
      if (this.showGradient != ((UsherCodeConfig)object).showGradient) {
        return false;
      }
      if (this.reportScannedData != ((UsherCodeConfig)object).reportScannedData) {
        return false;
      }
      if (this.passcodeEnabled != ((UsherCodeConfig)object).passcodeEnabled) {
        return false;
      }
      if (this.showPrivacyLink != ((UsherCodeConfig)object).showPrivacyLink) {
        return false;
      }
      if (this.showTermOfUseLink != ((UsherCodeConfig)object).showTermOfUseLink) {
        return false;
      }
      if (this.fingerprintEnabled != ((UsherCodeConfig)object).fingerprintEnabled) {
        return false;
      }
      // Both sides are non-null because each constructor call rejected a null
      // locationTrackingConfig.
      if (!this.locationTrackingConfig.equals(((UsherCodeConfig)object).locationTrackingConfig)) {
        return false;
      }
      if (this.usherCodeOnlineDuration != ((UsherCodeConfig)object).usherCodeOnlineDuration) {
        return false;
      }
      if (this.usherCodeOfflineDuration != ((UsherCodeConfig)object).usherCodeOfflineDuration) {
        return false;
      }
      if (this.codeDisplayType != ((UsherCodeConfig)object).codeDisplayType) {
        return false;
      }
      if (this.totpCodeDuration != ((UsherCodeConfig)object).totpCodeDuration) {
        return false;
      }
      if (this.usherCodeVersion != ((UsherCodeConfig)object).usherCodeVersion) {
        return false;
      }
      // Two nulls match, a null against a set text does not, and otherwise String.equals decides;
      // the nine texts below follow the same pattern.
      if ((this.firstText == null) ? ((UsherCodeConfig)object).firstText != null : !this.firstText.equals(((UsherCodeConfig)object).firstText)) {
        return false;
      }
      if ((this.secondText == null) ? ((UsherCodeConfig)object).secondText != null : !this.secondText.equals(((UsherCodeConfig)object).secondText)) {
        return false;
      }
      if ((this.thirdText == null) ? ((UsherCodeConfig)object).thirdText != null : !this.thirdText.equals(((UsherCodeConfig)object).thirdText)) {
        return false;
      }
      if ((this.fourthText == null) ? ((UsherCodeConfig)object).fourthText != null : !this.fourthText.equals(((UsherCodeConfig)object).fourthText)) {
        return false;
      }
      if ((this.fifthText == null) ? ((UsherCodeConfig)object).fifthText != null : !this.fifthText.equals(((UsherCodeConfig)object).fifthText)) {
        return false;
      }
      if ((this.sixthText == null) ? ((UsherCodeConfig)object).sixthText != null : !this.sixthText.equals(((UsherCodeConfig)object).sixthText)) {
        return false;
      }
      if ((this.seventhText == null) ? ((UsherCodeConfig)object).seventhText != null : !this.seventhText.equals(((UsherCodeConfig)object).seventhText)) {
        return false;
      }
      if ((this.eighthText == null) ? ((UsherCodeConfig)object).eighthText != null : !this.eighthText.equals(((UsherCodeConfig)object).eighthText)) {
        return false;
      }
      if ((this.ninthText == null) ? ((UsherCodeConfig)object).ninthText != null : !this.ninthText.equals(((UsherCodeConfig)object).ninthText)) {
        return false;
      }
      if ((this.tenthText == null) ? ((UsherCodeConfig)object).tenthText != null : !this.tenthText.equals(((UsherCodeConfig)object).tenthText)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int t_h_ = 1;
    t_h_ *= 1000003;
    t_h_ ^= this.orgId;
    t_h_ *= 1000003;
    t_h_ ^= (this.showGradient ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= (this.reportScannedData ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= (this.passcodeEnabled ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= (this.showPrivacyLink ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= (this.showTermOfUseLink ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= (this.fingerprintEnabled ? 1231 : 1237);
    t_h_ *= 1000003;
    t_h_ ^= this.locationTrackingConfig.hashCode();
    t_h_ *= 1000003;
    t_h_ ^= this.usherCodeOnlineDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.usherCodeOfflineDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.codeDisplayType;
    t_h_ *= 1000003;
    t_h_ ^= this.totpCodeDuration;
    t_h_ *= 1000003;
    t_h_ ^= this.usherCodeVersion;
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.firstText) ? 0 : this.firstText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.secondText) ? 0 : this.secondText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.thirdText) ? 0 : this.thirdText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.fourthText) ? 0 : this.fourthText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.fifthText) ? 0 : this.fifthText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.sixthText) ? 0 : this.sixthText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.seventhText) ? 0 : this.seventhText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.eighthText) ? 0 : this.eighthText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.ninthText) ? 0 : this.ninthText.hashCode());
    t_h_ *= 1000003;
    t_h_ ^= ((null == this.tenthText) ? 0 : this.tenthText.hashCode());
    return t_h_;
  }

  /**
   * A builder holding this config's values, boxed, as Settings2.fromConfig reads them.
   */
  public UsherCodeConfigBuilder toBuilder() {
    // Each primitive is autoboxed into a non-null wrapper, so build() finds no required value
    // missing. The mapper-name and default-name fields stay null, so takeDefaults keeps every
    // copied value. orgName needs no copy because firstText carries it.
    UsherCodeConfigBuilder builder = new UsherCodeConfigBuilder();
    builder.orgId = this.orgId;
    builder.showGradient = this.showGradient;
    builder.reportScannedData = this.reportScannedData;
    builder.passcodeEnabled = this.passcodeEnabled;
    builder.showPrivacyLink = this.showPrivacyLink;
    builder.showTermOfUseLink = this.showTermOfUseLink;
    builder.fingerprintEnabled = this.fingerprintEnabled;
    builder.locationTrackingConfig = this.locationTrackingConfig;
    builder.usherCodeOnlineDuration = this.usherCodeOnlineDuration;
    builder.usherCodeOfflineDuration = this.usherCodeOfflineDuration;
    builder.codeDisplayType = this.codeDisplayType;
    builder.totpCodeDuration = this.totpCodeDuration;
    builder.usherCodeVersion = this.usherCodeVersion;
    builder.firstText = this.firstText;
    builder.secondText = this.secondText;
    builder.thirdText = this.thirdText;
    builder.fourthText = this.fourthText;
    builder.fifthText = this.fifthText;
    builder.sixthText = this.sixthText;
    builder.seventhText = this.seventhText;
    builder.eighthText = this.eighthText;
    builder.ninthText = this.ninthText;
    builder.tenthText = this.tenthText;
    return builder;
  }

  /**
   * Fields are nullable wrappers so build() can tell an unset value from false or 0. They are
   * public, so callers may assign them directly as well as through the setters.
   */
  public static final class UsherCodeConfigBuilder extends LocationConfig.Builder {

    public Integer orgId;

    public Boolean showGradient;

    public Boolean reportScannedData;

    public Boolean passcodeEnabled;

    public Boolean showPrivacyLink;

    public Boolean showTermOfUseLink;

    public Boolean fingerprintEnabled;

    public LocationConfig.LocationTrackingMode locationTrackingConfig;

    public Integer usherCodeOnlineDuration;

    public Integer usherCodeOfflineDuration;

    public Integer codeDisplayType;

    public Integer totpCodeDuration;

    public Integer usherCodeVersion;

    public String firstText;

    public String secondText;

    public String thirdText;

    public String fourthText;

    public String fifthText;

    public String sixthText;

    public String seventhText;

    public String eighthText;

    public String ninthText;

    public String tenthText;

    /**
     * The defaults LocationConfig.createDefault sets, under the names it sets them by. build()
     * takes each one for the field it stands for (see takeDefaults), so a value set on the field
     * itself wins.
     */
    public String symbolUiColor;

    /**
     * takeDefaults maps totpCodeValidTime to the online duration and totpCodeRefreshInterval to
     * the offline duration. It maps preloadBufferSeconds to codeDisplayType, totpCodeTimeStep to
     * totpCodeDuration and totpCodeVersion to usherCodeVersion.
     */
    public Integer totpCodeValidTime;

    public Integer totpCodeRefreshInterval;

    public Integer preloadBufferSeconds;

    public Integer totpCodeTimeStep;

    public Integer totpCodeVersion;

    /**
     * takeDefaults maps shouldReportScannedData to reportScannedData, showBadgeName to
     * passcodeEnabled, showBadgePhoto to showPrivacyLink, showOrgName to showTermOfUseLink,
     * showTitle to fingerprintEnabled and shouldShowLogo to showGradient.
     */
    public Boolean shouldReportScannedData;

    public Boolean showBadgeName;

    public Boolean showBadgePhoto;

    public Boolean showOrgName;

    public Boolean showTitle;

    public Boolean shouldShowLogo;

    /**
     * The fields under the names the badge mapper sets them by (the JSON keys of AccessSettings
     * line them up): organizationName is the org name, miniBadgeIconUrl and its checksum the org
     * icon, badgeGroup the badge name, tColor the text colour, bg5Url and its checksum the
     * background image, backgroundColor, privacyPolicy and termsConditions the two links, their
     * required flags the two show-link flags, touchIdEnabled the fingerprint flag and totpInterval
     * the TOTP code duration. takeDefaults copies each into the field it stands for.
     */
    public String organizationName;

    public String miniBadgeIconUrl;

    public String miniBadgeIconChecksum;

    public String badgeGroup;

    public String tColor;

    public String bg5Url;

    public String bg5Checksum;

    public String backgroundColor;

    public String privacyPolicy;

    public String termsConditions;

    public Boolean privacyPolicyRequired;

    public Boolean termsConditionsRequired;

    public Boolean touchIdEnabled;

    public Integer totpInterval;

    /**
     * Fills each unset field first from the same field set under the mapper's name, then from the
     * default createDefault set for it: the background colour,
     * the online, offline and TOTP code durations, the display type, the code version, and the
     * six flags.
     */
    public final void takeDefaults() {
      // Only a null field takes a fallback, so an explicit false or 0 set earlier is kept. If
      // every fallback is null too, the field stays null and build() reports it when it is
      // required.
      this.firstText = orElse(this.firstText, this.organizationName);
      this.secondText = orElse(this.secondText, this.miniBadgeIconUrl);
      this.thirdText = orElse(this.thirdText, this.miniBadgeIconChecksum);
      this.fourthText = orElse(this.fourthText, this.badgeGroup);
      this.fifthText = orElse(this.fifthText, this.tColor);
      this.sixthText = orElse(this.sixthText, this.bg5Url);
      this.seventhText = orElse(this.seventhText, this.bg5Checksum);
      // Three levels: the field's own value, then the mapper's backgroundColor, then
      // createDefault's symbolUiColor. With only symbolUiColor set, eighthText takes it, but a
      // mapped backgroundColor overrides that default.
      this.eighthText = orElse(orElse(this.eighthText, this.backgroundColor), this.symbolUiColor);
      this.ninthText = orElse(this.ninthText, this.privacyPolicy);
      this.tenthText = orElse(this.tenthText, this.termsConditions);
      // The mapper's required flags rank above createDefault's flags, so a mapped
      // privacyPolicyRequired of false beats a default showBadgePhoto of true, since false is
      // non-null.
      this.showPrivacyLink = orElse(orElse(this.showPrivacyLink, this.privacyPolicyRequired), this.showBadgePhoto);
      this.showTermOfUseLink = orElse(orElse(this.showTermOfUseLink, this.termsConditionsRequired), this.showOrgName);
      this.fingerprintEnabled = orElse(orElse(this.fingerprintEnabled, this.touchIdEnabled), this.showTitle);
      // For example, with totpCodeDuration unset, totpInterval 30 and totpCodeTimeStep 60 give 30;
      // with totpInterval also unset the result is 60.
      this.totpCodeDuration = orElse(orElse(this.totpCodeDuration, this.totpInterval), this.totpCodeTimeStep);
      // From here each field has a single fallback, the createDefault value, because the mapper
      // supplies no name for it.
      this.usherCodeOnlineDuration = orElse(this.usherCodeOnlineDuration, this.totpCodeValidTime);
      this.usherCodeOfflineDuration = orElse(this.usherCodeOfflineDuration, this.totpCodeRefreshInterval);
      this.codeDisplayType = orElse(this.codeDisplayType, this.preloadBufferSeconds);
      this.usherCodeVersion = orElse(this.usherCodeVersion, this.totpCodeVersion);
      this.reportScannedData = orElse(this.reportScannedData, this.shouldReportScannedData);
      this.passcodeEnabled = orElse(this.passcodeEnabled, this.showBadgeName);
      this.showGradient = orElse(this.showGradient, this.shouldShowLogo);
    }

    /**
     * value when it is set, else fallback.
     */
    private static <T> T orElse(T value, T fallback) {
      return value != null ? value : fallback;
    }

    /**
     * Sets the org name, which the config holds as firstText.
     */
    @Override
    public LocationConfig.Builder setOrgName(String orgName) {
      // Leaves organizationName alone; once firstText is non-null, takeDefaults ignores any mapped
      // organizationName.
      this.firstText = orgName;
      return this;
    }
    
    @Override
    public LocationConfig.Builder setOrgId(int orgId) {
      // Autoboxing into the Integer field satisfies build()'s orgId check; returning this lets
      // calls chain.
      this.orgId = orgId;
      return this;
    }

    /**
     * The threshold the default configuration sets is the org id.
     */
    @Override
    public LocationConfig.Builder setThreshold(int threshold) {
      return setOrgId(threshold);
    }

    @Override
    public LocationConfig build() {
      // Runs first so values given only under mapper or default names count toward the checks
      // below. Because it writes into the fields, a second build() sees the merged values.
      takeDefaults();
      // Collects every still-null required name so one exception reports them all. With orgId and
      // usherCodeVersion unset, the message is "Missing required properties: orgId
      // usherCodeVersion".
      String missing = "";
      if (this.orgId == null) {
        missing += " orgId";
      }
      if (this.showGradient == null) {
        missing += " showGradient";
      }
      if (this.reportScannedData == null) {
        missing += " reportScannedData";
      }
      if (this.passcodeEnabled == null) {
        missing += " passcodeEnabled";
      }
      if (this.showPrivacyLink == null) {
        missing += " showPrivacyLink";
      }
      if (this.showTermOfUseLink == null) {
        missing += " showTermOfUseLink";
      }
      if (this.fingerprintEnabled == null) {
        missing += " fingerprintEnabled";
      }
      if (this.locationTrackingConfig == null) {
        missing += " locationTrackingConfig";
      }
      if (this.usherCodeOnlineDuration == null) {
        missing += " usherCodeOnlineDuration";
      }
      if (this.usherCodeOfflineDuration == null) {
        missing += " usherCodeOfflineDuration";
      }
      if (this.codeDisplayType == null) {
        missing += " codeDisplayType";
      }
      if (this.totpCodeDuration == null) {
        missing += " totpCodeDuration";
      }
      if (this.usherCodeVersion == null) {
        missing += " usherCodeVersion";
      }
      // The ten texts are not checked here, so they can reach the config as null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here because each wrapper passed the null checks above; the result
      // is returned typed as LocationConfig.
      AccessSettings t_result_ = new AccessSettings(this.orgId, this.showGradient, this.reportScannedData, this.passcodeEnabled, this.showPrivacyLink, this.showTermOfUseLink, this.fingerprintEnabled, this.locationTrackingConfig, this.usherCodeOnlineDuration, this.usherCodeOfflineDuration, this.codeDisplayType, this.totpCodeDuration, this.usherCodeVersion, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.seventhText, this.eighthText, this.ninthText, this.tenthText);
      return t_result_;
    }
  }
}
