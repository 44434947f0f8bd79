/*
 * Holds the app's tab, beacon, link, version and trust settings, which are set through an abstract
 * builder and read back through matching abstract getters. builder creates the concrete builder,
 * defaultAppInternalConfigBuilder presets nearly every field, and defaultAppInternalConfig builds
 * those defaults directly.
 */
package com.ralrerix.usher;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public abstract class AppInternalConfig {

  @Keep
  public abstract static class Builder {
    @Keep
    public abstract Builder disableTabBadges(boolean disableTabBadges);

    @Keep
    public abstract Builder disableTabInbox(boolean disableTabInbox);

    @Keep
    public abstract Builder disableTabKeys(boolean disableTabKeys);

    @Keep
    public abstract Builder disableTabSettings(boolean disableTabSettings);

    @Keep
    public abstract Builder disableBeacon(boolean disableBeacon);

    /**
     * Not called in defaultAppInternalConfigBuilder, so the default chain leaves this activity
     * class unset.
     */
    public abstract Builder locationTrackingOngoingIntentActivityClass(Class<? extends Activity> activityClass);

    @Keep
    public abstract Builder urlTermsOfUse(String urlTermsOfUse);

    @Keep
    public abstract Builder urlLearnUsher(String urlLearnUsher);

    @Keep
    public abstract Builder urlPrivacyPolicy(String urlPrivacyPolicy);

    @Keep
    public abstract Builder supportEmail(String supportEmail);

    public abstract Builder useX509TrustManager(boolean useX509TrustManager);

    @Keep
    public abstract Builder buildNumber(String buildNumber);

    @Keep
    public abstract Builder appVersionName(String appVersionName);

    @Keep
    public abstract Builder autoSwitchServer(boolean _autoSwitchServer);

    @Keep
    public abstract Builder enableDevMode(boolean _enableDevMode);

    @Keep
    public abstract Builder minIntervalToTriggerBeaconExitEventInSeconds(int minIntervalToTriggerBeaconExitEventInSeconds);

    @Keep
    public abstract AppInternalConfig build();
  }

  /**
   * Each getter below reads back the field of the setter with the same name.
   */
  @Keep
  public abstract boolean disableTabBadges();

  @Keep
  public abstract boolean disableTabInbox();

  @Keep
  public abstract boolean disableTabKeys();

  @Keep
  public abstract boolean disableTabSettings();

  public abstract boolean disableBeacon();

  @Keep
  public abstract Class<? extends Activity> locationTrackingOngoingIntentActivityClass();

  @Keep
  public abstract String urlTermsOfUse();

  @Keep
  public abstract String urlLearnUsher();

  @Keep
  public abstract String urlPrivacyPolicy();

  @Keep
  public abstract String supportEmail();

  public abstract boolean useX509TrustManager();

  @Keep
  public abstract String buildNumber();

  @Keep
  public abstract String appVersionName();

  @Keep
  public abstract boolean autoSwitchServer();

  @Keep
  public abstract boolean enableDevMode();

  @Keep
  public abstract int minIntervalToTriggerBeaconExitEventInSeconds();

  @Keep
  public static Builder builder() {
    // Returns a new builder with nothing preset; callers that want defaults use
    // defaultAppInternalConfigBuilder.
    return new AutoValue_AppInternalConfig.ConfigBuilder();
  }

  @Keep
  public static AppInternalConfig defaultAppInternalConfig() {
    // Covers the case with no overrides and is used by App in its first configuration pass.
    return defaultAppInternalConfigBuilder().build();
  }

  @Keep
  public static Builder defaultAppInternalConfigBuilder() {
    // Returns the builder rather than a built config so a caller can override fields before build.
    // App does this for the support email, build number, version name and trust manager flag, for
    // example turning useX509TrustManager from false here to true.
    return builder()
        .disableTabBadges(false)
        .disableTabKeys(false)
        .disableTabInbox(false)
        .disableTabSettings(false)
        .disableBeacon(false)
        .urlTermsOfUse("https://www.vendor.example/legal/terms-of-use")
        .urlLearnUsher("https://www.vendor.example/security/")
        .urlPrivacyPolicy("https://www.vendor.example/legal/privacy-policy")
        .supportEmail("")
        .buildNumber("")
        .appVersionName("")
        .autoSwitchServer(false)
        .enableDevMode(false)
        .useX509TrustManager(false)
        .minIntervalToTriggerBeaconExitEventInSeconds(10);
  }
}
