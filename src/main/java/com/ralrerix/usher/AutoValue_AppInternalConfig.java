/*
 * Holds an immutable set of app-wide settings and builds it through the nested ConfigBuilder. The
 * settings cover tab toggles, beacon options, policy and support strings, build identifiers and an
 * optional activity class. The builder keeps each value in a boxed or reference field, so null
 * means "never set". build() refuses to create an instance until all fifteen required values are
 * present; only the activity class may stay null. equals, hashCode and toString all read the same
 * sixteen values, so two configs built from equal inputs compare and hash alike.
 */
package com.ralrerix.usher;

import android.app.Activity;

import androidx.annotation.Keep;

public final class AutoValue_AppInternalConfig extends AppInternalConfig {

  public final boolean useX509TrustManager;

  public final boolean disableTabBadges;

  public final boolean disableTabKeys;

  public final boolean disableTabInbox;

  public final boolean disableTabSettings;

  public final boolean disableBeacon;

  /**
   * The six String values must be non-null: the builder rejects null for each, and equals and
   * hashCode call methods on them without a null check.
   */
  public final String urlPrivacyPolicy;

  public final String urlTermsOfUse;

  public final String urlLearnUsher;

  public final String supportEmail;

  public final String buildNumber;

  public final String appVersionName;

  public final boolean autoSwitchServer;

  public final boolean enableDevMode;

  /**
   * Exposed under the accessor name minIntervalToTriggerBeaconExitEventInSeconds, and that name,
   * not this field's, is what toString prints and build() reports when the value is missing.
   */
  public final int beaconExitIntervalSeconds;

  /**
   * The only value allowed to be null: build() does not require it, and equals and hashCode handle
   * null explicitly.
   */
  public final Class<? extends Activity> locationTrackingActivityClass;

  /**
   * Assigns the arguments as given with no checks; a caller that bypasses ConfigBuilder must pass
   * non-null strings itself, or later equals or hashCode calls throw NullPointerException.
   */
  public AutoValue_AppInternalConfig(
      boolean useX509TrustManager,
      boolean disableTabBadges,
      boolean disableTabKeys,
      boolean disableTabInbox,
      boolean disableTabSettings,
      boolean disableBeacon,
      String urlPrivacyPolicy,
      String urlTermsOfUse,
      String urlLearnUsher,
      String supportEmail,
      String buildNumber,
      String appVersionName,
      boolean autoSwitchServer,
      boolean enableDevMode,
      int beaconExitIntervalSeconds,
      Class<? extends Activity> locationTrackingActivityClass) {
    this.useX509TrustManager = useX509TrustManager;
    this.disableTabBadges = disableTabBadges;
    this.disableTabKeys = disableTabKeys;
    this.disableTabInbox = disableTabInbox;
    this.disableTabSettings = disableTabSettings;
    this.disableBeacon = disableBeacon;
    this.urlPrivacyPolicy = urlPrivacyPolicy;
    this.urlTermsOfUse = urlTermsOfUse;
    this.urlLearnUsher = urlLearnUsher;
    this.supportEmail = supportEmail;
    this.buildNumber = buildNumber;
    this.appVersionName = appVersionName;
    this.autoSwitchServer = autoSwitchServer;
    this.enableDevMode = enableDevMode;
    this.beaconExitIntervalSeconds = beaconExitIntervalSeconds;
    this.locationTrackingActivityClass = locationTrackingActivityClass;
  }

  @Override
  public boolean useX509TrustManager() {
    return useX509TrustManager;
  }

  @Keep
  @Override
  public boolean disableTabBadges() {
    return disableTabBadges;
  }

  @Keep
  @Override
  public boolean disableTabKeys() {
    return disableTabKeys;
  }

  @Keep
  @Override
  public boolean disableTabInbox() {
    return disableTabInbox;
  }

  @Keep
  @Override
  public boolean disableTabSettings() {
    return disableTabSettings;
  }

  @Override
  public boolean disableBeacon() {
    return disableBeacon;
  }

  @Keep
  @Override
  public String urlPrivacyPolicy() {
    return urlPrivacyPolicy;
  }

  @Keep
  @Override
  public String urlTermsOfUse() {
    return urlTermsOfUse;
  }

  @Keep
  @Override
  public String urlLearnUsher() {
    return urlLearnUsher;
  }

  @Keep
  @Override
  public String supportEmail() {
    return supportEmail;
  }

  @Keep
  @Override
  public String buildNumber() {
    return buildNumber;
  }

  @Keep
  @Override
  public String appVersionName() {
    return appVersionName;
  }

  @Keep
  @Override
  public boolean autoSwitchServer() {
    return autoSwitchServer;
  }

  @Keep
  @Override
  public boolean enableDevMode() {
    return enableDevMode;
  }

  /**
   * Returns the field under a different name; the builder's setter of the same name fills it.
   */
  @Keep
  @Override
  public int minIntervalToTriggerBeaconExitEventInSeconds() {
    return beaconExitIntervalSeconds;
  }

  @Keep
  @Override
  public Class<? extends Activity> locationTrackingOngoingIntentActivityClass() {
    return locationTrackingActivityClass;
  }

  @Override
  public String toString() {
    // Uses the accessor names rather than the field names, so the two renamed values print as
    // minIntervalToTriggerBeaconExitEventInSeconds and locationTrackingOngoingIntentActivityClass.
    return "AppInternalConfig{"
        + "useX509TrustManager=" + useX509TrustManager + ", "
        + "disableTabBadges=" + disableTabBadges + ", "
        + "disableTabKeys=" + disableTabKeys + ", "
        + "disableTabInbox=" + disableTabInbox + ", "
        + "disableTabSettings=" + disableTabSettings + ", "
        + "disableBeacon=" + disableBeacon + ", "
        + "urlPrivacyPolicy=" + urlPrivacyPolicy + ", "
        + "urlTermsOfUse=" + urlTermsOfUse + ", "
        + "urlLearnUsher=" + urlLearnUsher + ", "
        + "supportEmail=" + supportEmail + ", "
        + "buildNumber=" + buildNumber + ", "
        + "appVersionName=" + appVersionName + ", "
        + "autoSwitchServer=" + autoSwitchServer + ", "
        + "enableDevMode=" + enableDevMode + ", "
        + "minIntervalToTriggerBeaconExitEventInSeconds=" + beaconExitIntervalSeconds + ", "
        + "locationTrackingOngoingIntentActivityClass=" + locationTrackingActivityClass
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppInternalConfig, not just this class, and reads the other side through its
    // accessors, so a different implementation holding the same values counts as equal.
    if (o instanceof AppInternalConfig) {
      AppInternalConfig that = (AppInternalConfig) o;
      // Primitives compare with ==, strings with equals, and the activity class with a null-safe
      // check, since only that value may be null.
      return (this.useX509TrustManager == that.useX509TrustManager())
           && (this.disableTabBadges == that.disableTabBadges())
           && (this.disableTabKeys == that.disableTabKeys())
           && (this.disableTabInbox == that.disableTabInbox())
           && (this.disableTabSettings == that.disableTabSettings())
           && (this.disableBeacon == that.disableBeacon())
           && (this.urlPrivacyPolicy.equals(that.urlPrivacyPolicy()))
           && (this.urlTermsOfUse.equals(that.urlTermsOfUse()))
           && (this.urlLearnUsher.equals(that.urlLearnUsher()))
           && (this.supportEmail.equals(that.supportEmail()))
           && (this.buildNumber.equals(that.buildNumber()))
           && (this.appVersionName.equals(that.appVersionName()))
           && (this.autoSwitchServer == that.autoSwitchServer())
           && (this.enableDevMode == that.enableDevMode())
           && (this.beaconExitIntervalSeconds == that.minIntervalToTriggerBeaconExitEventInSeconds())
           && ((this.locationTrackingActivityClass == null) ? (that.locationTrackingOngoingIntentActivityClass() == null) : this.locationTrackingActivityClass.equals(that.locationTrackingOngoingIntentActivityClass()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each value in field order: multiply the running hash by 1000003, then XOR in the
    // value's hash, with int overflow wrapping silently. Booleans contribute 1231 for true and
    // 1237 for false, as Boolean.hashCode does. For example, with useX509TrustManager true the
    // first two steps give 1 * 1000003 = 1000003, then 1000003 ^ 1231 = 1001100.
    int h = 1;
    h *= 1000003;
    h ^= useX509TrustManager ? 1231 : 1237;
    h *= 1000003;
    h ^= disableTabBadges ? 1231 : 1237;
    h *= 1000003;
    h ^= disableTabKeys ? 1231 : 1237;
    h *= 1000003;
    h ^= disableTabInbox ? 1231 : 1237;
    h *= 1000003;
    h ^= disableTabSettings ? 1231 : 1237;
    h *= 1000003;
    h ^= disableBeacon ? 1231 : 1237;
    h *= 1000003;
    h ^= urlPrivacyPolicy.hashCode();
    h *= 1000003;
    h ^= urlTermsOfUse.hashCode();
    h *= 1000003;
    h ^= urlLearnUsher.hashCode();
    h *= 1000003;
    h ^= supportEmail.hashCode();
    h *= 1000003;
    h ^= buildNumber.hashCode();
    h *= 1000003;
    h ^= appVersionName.hashCode();
    h *= 1000003;
    h ^= autoSwitchServer ? 1231 : 1237;
    h *= 1000003;
    h ^= enableDevMode ? 1231 : 1237;
    h *= 1000003;
    // The int interval is XORed in directly as its own hash.
    h ^= beaconExitIntervalSeconds;
    h *= 1000003;
    // A null activity class contributes 0, matching the null case in equals.
    h ^= (locationTrackingActivityClass == null) ? 0 : locationTrackingActivityClass.hashCode();
    return h;
  }

  /**
   * Mutable builder: setters may be called in any order and more than once, with the last call
   * winning. build() can also be called repeatedly, each time making a new config from the current
   * values.
   */
  public static final class ConfigBuilder extends AppInternalConfig.Builder {

    /**
     * Boxed so that null marks a value that was never set; build() relies on this to detect
     * missing settings, and the primitive setters autobox on assignment.
     */
    public Boolean useX509TrustManager;

    public Boolean disableTabBadges;

    public Boolean disableTabKeys;

    public Boolean disableTabInbox;

    public Boolean disableTabSettings;

    public Boolean disableBeacon;

    public String urlPrivacyPolicy;

    public String urlTermsOfUse;

    public String urlLearnUsher;

    public String supportEmail;

    public String buildNumber;

    public String appVersionName;

    public Boolean autoSwitchServer;

    public Boolean enableDevMode;

    public Integer beaconExitIntervalSeconds;

    public Class<? extends Activity> locationTrackingActivityClass;

    public ConfigBuilder() {
    }

    @Override
    public AppInternalConfig.Builder useX509TrustManager(boolean useX509TrustManager) {
      this.useX509TrustManager = useX509TrustManager;
      return this;
    }

    @Override
    public AppInternalConfig.Builder disableTabBadges(boolean disableTabBadges) {
      this.disableTabBadges = disableTabBadges;
      return this;
    }

    @Override
    public AppInternalConfig.Builder disableTabKeys(boolean disableTabKeys) {
      this.disableTabKeys = disableTabKeys;
      return this;
    }

    @Override
    public AppInternalConfig.Builder disableTabInbox(boolean disableTabInbox) {
      this.disableTabInbox = disableTabInbox;
      return this;
    }

    @Override
    public AppInternalConfig.Builder disableTabSettings(boolean disableTabSettings) {
      this.disableTabSettings = disableTabSettings;
      return this;
    }

    @Override
    public AppInternalConfig.Builder disableBeacon(boolean disableBeacon) {
      this.disableBeacon = disableBeacon;
      return this;
    }

    @Override
    public AppInternalConfig.Builder urlPrivacyPolicy(String urlPrivacyPolicy) {
      // String setters reject null at once with a NullPointerException naming the property, rather
      // than leaving the failure to build().
      if (urlPrivacyPolicy == null) {
        throw new NullPointerException("Null urlPrivacyPolicy");
      }
      this.urlPrivacyPolicy = urlPrivacyPolicy;
      return this;
    }

    @Override
    public AppInternalConfig.Builder urlTermsOfUse(String urlTermsOfUse) {
      if (urlTermsOfUse == null) {
        throw new NullPointerException("Null urlTermsOfUse");
      }
      this.urlTermsOfUse = urlTermsOfUse;
      return this;
    }

    @Override
    public AppInternalConfig.Builder urlLearnUsher(String urlLearnUsher) {
      if (urlLearnUsher == null) {
        throw new NullPointerException("Null urlLearnUsher");
      }
      this.urlLearnUsher = urlLearnUsher;
      return this;
    }

    @Override
    public AppInternalConfig.Builder supportEmail(String supportEmail) {
      if (supportEmail == null) {
        throw new NullPointerException("Null supportEmail");
      }
      this.supportEmail = supportEmail;
      return this;
    }

    @Override
    public AppInternalConfig.Builder buildNumber(String buildNumber) {
      if (buildNumber == null) {
        throw new NullPointerException("Null buildNumber");
      }
      this.buildNumber = buildNumber;
      return this;
    }

    @Override
    public AppInternalConfig.Builder appVersionName(String appVersionName) {
      if (appVersionName == null) {
        throw new NullPointerException("Null appVersionName");
      }
      this.appVersionName = appVersionName;
      return this;
    }

    @Override
    public AppInternalConfig.Builder autoSwitchServer(boolean autoSwitchServer) {
      this.autoSwitchServer = autoSwitchServer;
      return this;
    }

    @Override
    public AppInternalConfig.Builder enableDevMode(boolean enableDevMode) {
      this.enableDevMode = enableDevMode;
      return this;
    }

    @Override
    public AppInternalConfig.Builder minIntervalToTriggerBeaconExitEventInSeconds(int v) {
      this.beaconExitIntervalSeconds = v;
      return this;
    }

    @Override
    public AppInternalConfig.Builder locationTrackingOngoingIntentActivityClass(Class<? extends Activity> clazz) {
      this.locationTrackingActivityClass = clazz;
      return this;
    }

    @Override
    public AppInternalConfig build() {
      // The fast path checks all fifteen required values together; the activity class is left out,
      // so it may be null in the result.
      if (this.useX509TrustManager == null
          || this.disableTabBadges == null
          || this.disableTabKeys == null
          || this.disableTabInbox == null
          || this.disableTabSettings == null
          || this.disableBeacon == null
          || this.urlPrivacyPolicy == null
          || this.urlTermsOfUse == null
          || this.urlLearnUsher == null
          || this.supportEmail == null
          || this.buildNumber == null
          || this.appVersionName == null
          || this.autoSwitchServer == null
          || this.enableDevMode == null
          || this.beaconExitIntervalSeconds == null) {
        // Collects the name of every missing value, each prefixed with a space, so leaving out
        // only urlTermsOfUse and enableDevMode produces "Missing required properties:
        // urlTermsOfUse enableDevMode".
        StringBuilder missing = new StringBuilder();
        if (this.useX509TrustManager == null) {
          missing.append(" useX509TrustManager");
        }
        if (this.disableTabBadges == null) {
          missing.append(" disableTabBadges");
        }
        if (this.disableTabKeys == null) {
          missing.append(" disableTabKeys");
        }
        if (this.disableTabInbox == null) {
          missing.append(" disableTabInbox");
        }
        if (this.disableTabSettings == null) {
          missing.append(" disableTabSettings");
        }
        if (this.disableBeacon == null) {
          missing.append(" disableBeacon");
        }
        if (this.urlPrivacyPolicy == null) {
          missing.append(" urlPrivacyPolicy");
        }
        if (this.urlTermsOfUse == null) {
          missing.append(" urlTermsOfUse");
        }
        if (this.urlLearnUsher == null) {
          missing.append(" urlLearnUsher");
        }
        if (this.supportEmail == null) {
          missing.append(" supportEmail");
        }
        if (this.buildNumber == null) {
          missing.append(" buildNumber");
        }
        if (this.appVersionName == null) {
          missing.append(" appVersionName");
        }
        if (this.autoSwitchServer == null) {
          missing.append(" autoSwitchServer");
        }
        if (this.enableDevMode == null) {
          missing.append(" enableDevMode");
        }
        if (this.beaconExitIntervalSeconds == null) {
          // Reported under the accessor name rather than the field name.
          missing.append(" minIntervalToTriggerBeaconExitEventInSeconds");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every required boxed value is known to be non-null here, so unboxing into the
      // constructor's primitive parameters cannot throw.
      return new AutoValue_AppInternalConfig(
          this.useX509TrustManager,
          this.disableTabBadges,
          this.disableTabKeys,
          this.disableTabInbox,
          this.disableTabSettings,
          this.disableBeacon,
          this.urlPrivacyPolicy,
          this.urlTermsOfUse,
          this.urlLearnUsher,
          this.supportEmail,
          this.buildNumber,
          this.appVersionName,
          this.autoSwitchServer,
          this.enableDevMode,
          this.beaconExitIntervalSeconds,
          this.locationTrackingActivityClass);
    }
  }

}
