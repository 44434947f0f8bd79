/*
 * Immutable SDK configuration with a builder that collects values through setters and checks the
 * required ones in build. Seven values must be set: enableLog, application, appInternalConfig,
 * usherAppScheme, serverModelConfig, badgeConditionConfig and requireUserConfirmation; the other
 * six may stay null. equals, hashCode and toString cover all thirteen fields, and only the
 * optional ones are compared in a null-aware way. Four of the setters also reject null at the call
 * instead of waiting for build.
 */
package app.usher;

import android.app.Activity;
import android.app.Application;

import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.Usher;

public final class UsherConfig extends Usher.Configuration {
  /**
   * Takes the values as given, with no checks; a direct caller must itself pass non-null values
   * for the seven required fields, because equals and hashCode dereference them.
   */
  public UsherConfig(
      boolean enableLog,
      InitCallback callback,
      Application application,
      Class<? extends Activity> pushNotificationHandlerActivityClass,
      SettingsBuilder.Callback serverInternalConfig,
      AppInternalConfig appInternalConfig,
      AbstractDeviceStatus notificationChannelConfig,
      ModelBase.ListHolder groupKeyInternalConfig,
      String usherAppScheme,
      String gcmSenderId,
      SettingsBuilder.Listener serverModelConfig,
      ProcessFilter.Builder badgeConditionConfig,
      boolean requireUserConfirmation) {
    this.enableLog = enableLog;
    this.callback = callback;
    this.application = application;
    this.pushNotificationHandlerActivityClass = pushNotificationHandlerActivityClass;
    this.serverInternalConfig = serverInternalConfig;
    this.appInternalConfig = appInternalConfig;
    this.notificationChannelConfig = notificationChannelConfig;
    this.groupKeyInternalConfig = groupKeyInternalConfig;
    this.usherAppScheme = usherAppScheme;
    this.gcmSenderId = gcmSenderId;
    this.serverModelConfig = serverModelConfig;
    this.badgeConditionConfig = badgeConditionConfig;
    this.requireUserConfirmation = requireUserConfirmation;
  }

  /**
   * Filled by the builder's setDebugMode.
   */
  public final boolean enableLog;

  /**
   * Filled by setCoreConfig; it may be null.
   */
  public final InitCallback callback;

  public final Application application;

  /**
   * Filled by setMainActivity; it may be null.
   */
  public final Class<? extends Activity> pushNotificationHandlerActivityClass;

  public final SettingsBuilder.Callback serverInternalConfig;

  public final AppInternalConfig appInternalConfig;

  public final AbstractDeviceStatus notificationChannelConfig;

  public final ModelBase.ListHolder groupKeyInternalConfig;

  /**
   * Filled by setServerUrl.
   */
  public final String usherAppScheme;

  public final String gcmSenderId;

  /**
   * Filled by setStorageConfig.
   */
  public final SettingsBuilder.Listener serverModelConfig;

  /**
   * Filled by setProcessFilter.
   */
  public final ProcessFilter.Builder badgeConditionConfig;

  public final boolean requireUserConfirmation;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Usher.Configuration) {
      UsherConfig that = (UsherConfig) o;
      // Optional fields use a null-aware comparison. application, appInternalConfig,
      // usherAppScheme, serverModelConfig and badgeConditionConfig are compared directly, because
      // build guarantees they are non-null.
      return (this.enableLog == that.enableLog)
          && (this.callback == null ? that.callback == null : this.callback.equals(that.callback))
          && (this.application.equals(that.application))
          && (this.pushNotificationHandlerActivityClass == null
              ? that.pushNotificationHandlerActivityClass == null
              : this.pushNotificationHandlerActivityClass.equals(that.pushNotificationHandlerActivityClass))
          && (this.serverInternalConfig == null
              ? that.serverInternalConfig == null
              : this.serverInternalConfig.equals(that.serverInternalConfig))
          && (this.appInternalConfig.equals(that.appInternalConfig))
          && (this.notificationChannelConfig == null
              ? that.notificationChannelConfig == null
              : this.notificationChannelConfig.equals(that.notificationChannelConfig))
          && (this.groupKeyInternalConfig == null
              ? that.groupKeyInternalConfig == null
              : this.groupKeyInternalConfig.equals(that.groupKeyInternalConfig))
          && (this.usherAppScheme.equals(that.usherAppScheme))
          && (this.gcmSenderId == null ? that.gcmSenderId == null : this.gcmSenderId.equals(that.gcmSenderId))
          && (this.serverModelConfig.equals(that.serverModelConfig))
          && (this.badgeConditionConfig.equals(that.badgeConditionConfig))
          && (this.requireUserConfirmation == that.requireUserConfirmation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null optional field contributes 0 before the next multiply, and the booleans contribute
    // 1231 or 1237, matching Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enableLog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (callback == null) ? 0 : callback.hashCode();
    h$ *= 1000003;
    h$ ^= application.hashCode();
    h$ *= 1000003;
    h$ ^= (pushNotificationHandlerActivityClass == null) ? 0 : pushNotificationHandlerActivityClass.hashCode();
    h$ *= 1000003;
    h$ ^= (serverInternalConfig == null) ? 0 : serverInternalConfig.hashCode();
    h$ *= 1000003;
    h$ ^= appInternalConfig.hashCode();
    h$ *= 1000003;
    h$ ^= (notificationChannelConfig == null) ? 0 : notificationChannelConfig.hashCode();
    h$ *= 1000003;
    h$ ^= (groupKeyInternalConfig == null) ? 0 : groupKeyInternalConfig.hashCode();
    h$ *= 1000003;
    h$ ^= usherAppScheme.hashCode();
    h$ *= 1000003;
    h$ ^= (gcmSenderId == null) ? 0 : gcmSenderId.hashCode();
    h$ *= 1000003;
    h$ ^= serverModelConfig.hashCode();
    h$ *= 1000003;
    h$ ^= badgeConditionConfig.hashCode();
    h$ *= 1000003;
    h$ ^= requireUserConfirmation ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "Configuration{"
        + "enableLog=" + enableLog + ", "
        + "callback=" + callback + ", "
        + "application=" + application + ", "
        + "pushNotificationHandlerActivityClass=" + pushNotificationHandlerActivityClass + ", "
        + "serverInternalConfig=" + serverInternalConfig + ", "
        + "appInternalConfig=" + appInternalConfig + ", "
        + "notificationChannelConfig=" + notificationChannelConfig + ", "
        + "groupKeyInternalConfig=" + groupKeyInternalConfig + ", "
        + "usherAppScheme=" + usherAppScheme + ", "
        + "gcmSenderId=" + gcmSenderId + ", "
        + "serverModelConfig=" + serverModelConfig + ", "
        + "badgeConditionConfig=" + badgeConditionConfig + ", "
        + "requireUserConfirmation=" + requireUserConfirmation
        + "}";
  }

  /**
   * Each call returns a new, empty builder, so builders are never shared between callers.
   */
  public static Usher.Configuration.Builder builder() {
    return new UsherConfigBuilder();
  }

  public static final class UsherConfigBuilder extends Builder {
    /**
     * Boxed, like requireUserConfirmation, so that build can tell an unset value from false.
     */
    public Boolean enableLog;
    public InitCallback callback;
    /**
     * No setter is shown for gcmSenderId, so it is assigned directly on the field; build()
     * requires application.
     */
    public Application application;
    public Class<? extends Activity> pushNotificationHandlerActivityClass;
    public SettingsBuilder.Callback serverInternalConfig;
    public AppInternalConfig appInternalConfig;
    public AbstractDeviceStatus notificationChannelConfig;
    public ModelBase.ListHolder groupKeyInternalConfig;
    public String usherAppScheme;
    public String gcmSenderId;
    public SettingsBuilder.Listener serverModelConfig;
    public ProcessFilter.Builder badgeConditionConfig;
    public Boolean requireUserConfirmation;

    @Override
    public Builder setDebugMode(boolean enableLog) {
      this.enableLog = enableLog;
      return this;
    }

    @Override
    public Builder setCoreConfig(InitCallback callback) {
      this.callback = callback;
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    @Override
    public Builder setMainActivity(Class<? extends Activity> pushNotificationHandlerActivityClass) {
      this.pushNotificationHandlerActivityClass = pushNotificationHandlerActivityClass;
      return this;
    }

    @Override
    public Builder serverInternalConfig(SettingsBuilder.Callback serverInternalConfig) {
      this.serverInternalConfig = serverInternalConfig;
      return this;
    }

    @Override
    public Builder appInternalConfig(AppInternalConfig appInternalConfig) {
      // Rejects null at once with NullPointerException, so build's check for this field catches
      // only a setter that was never called.
      if (appInternalConfig == null) {
        throw new NullPointerException("Null appInternalConfig");
      }
      this.appInternalConfig = appInternalConfig;
      return this;
    }

    @Override
    public Builder notificationChannelConfig(AbstractDeviceStatus notificationChannelConfig) {
      this.notificationChannelConfig = notificationChannelConfig;
      return this;
    }

    @Override
    public Builder groupKeyInternalConfig(ModelBase.ListHolder groupKeyInternalConfig) {
      this.groupKeyInternalConfig = groupKeyInternalConfig;
      return this;
    }

    @Override
    public Builder setServerUrl(String usherAppScheme) {
      if (usherAppScheme == null) {
        throw new NullPointerException("Null usherAppScheme");
      }
      this.usherAppScheme = usherAppScheme;
      return this;
    }

    @Override
    public Builder setStorageConfig(SettingsBuilder.Listener serverModelConfig) {
      // Stores into serverModelConfig and rejects null at once.
      if (serverModelConfig == null) {
        throw new NullPointerException("Null serverModelConfig");
      }
      this.serverModelConfig = serverModelConfig;
      return this;
    }

    @Override
    public Builder setProcessFilter(ProcessFilter.Builder badgeConditionConfig) {
      // Stores into badgeConditionConfig and rejects null at once.
      if (badgeConditionConfig == null) {
        throw new NullPointerException("Null badgeConditionConfig");
      }
      this.badgeConditionConfig = badgeConditionConfig;
      return this;
    }

    @Override
    public Builder requireUserConfirmation(boolean requireUserConfirmation) {
      // Boxing makes the field non-null whether the argument is true or false, so one call is
      // enough for build.
      this.requireUserConfirmation = requireUserConfirmation;
      return this;
    }

    @Override
    public Usher.Configuration build() {
      // Collects every missing name before throwing, so a single exception lists all of them.
      // Example: a builder with only application and setDebugMode(true) set fails with "Missing
      // required properties: appInternalConfig usherAppScheme serverModelConfig
      // badgeConditionConfig requireUserConfirmation".
      String missing = "";
      if (enableLog == null) {
        missing += " enableLog";
      }
      if (application == null) {
        missing += " application";
      }
      if (appInternalConfig == null) {
        missing += " appInternalConfig";
      }
      if (usherAppScheme == null) {
        missing += " usherAppScheme";
      }
      if (serverModelConfig == null) {
        missing += " serverModelConfig";
      }
      if (badgeConditionConfig == null) {
        missing += " badgeConditionConfig";
      }
      if (requireUserConfirmation == null) {
        missing += " requireUserConfirmation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes enableLog and requireUserConfirmation, which the checks above keep non-null; unset
      // optional fields pass through as null.
      return new UsherConfig(
          enableLog,
          callback,
          application,
          pushNotificationHandlerActivityClass,
          serverInternalConfig,
          appInternalConfig,
          notificationChannelConfig,
          groupKeyInternalConfig,
          usherAppScheme,
          gcmSenderId,
          serverModelConfig,
          badgeConditionConfig,
          requireUserConfirmation);
    }
  }

}
