/*
 * Gathers read-only getters over the SDK configuration and related objects. Most take an
 * Usher.Configuration, cast it to UsherConfig and return one field. The others read a PreConfig
 * server address, an application context, values from AppInternalConfig, or the debuggable flag of
 * a Context.
 */
package app.usher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.ralrerix.usher.AppInternalConfig;
import com.ralrerix.usher.Usher;

/**
 * 辅助获取UsherConfg成员变量相关信息的类。
 */
public class UsherConfigAccessor {
    //获取应用的AppID
    public String getAppId(Usher.Configuration configuration) {
        // Every configuration getter needs the passed object to be an UsherConfig; any other
        // Usher.Configuration implementation makes the cast throw ClassCastException.
        String appId = ((UsherConfig) configuration).gcmSenderId;

        // When gcmSenderId is null the literal "YOUR_GCM_SENDER_ID" is returned instead, so this
        // method never returns null.
        return appId == null ? "YOUR_GCM_SENDER_ID" : appId;
    }

    public ModelBase.ListHolder getEventListener(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).groupKeyInternalConfig;
    }

    //获取内部应用配置信息
    public AppInternalConfig getInternalConfig(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).appInternalConfig;
    }

    //获取应用对象
    public Application getApplication(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).application;
    }

    public ProcessFilter.Builder getNetworkConfig(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).badgeConditionConfig;
    }

    //获取Activity
    public Class<? extends Activity> getActivityClass(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).pushNotificationHandlerActivityClass;
    }

    public SettingsBuilder.Listener getScannerSettings(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).serverModelConfig;
    }

    public SettingsBuilder.Callback getBeaconSettings(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).serverInternalConfig;
    }

    public String getEnvironmentName(Usher.Configuration configuration) {
        return ((UsherConfig) configuration).usherAppScheme;
    }

    public boolean isDebuggable(Usher.Configuration configuration) {
        // Returns the configuration's requireUserConfirmation field as stored.
        return ((UsherConfig) configuration).requireUserConfirmation;
    }

    /**
     * 获取服务器的地址
     */
    public String getServerUrl(SettingsBuilder.Listener scannerSettings) {
        // The listener must be a PreConfig, or the cast throws ClassCastException.
        return ((PreConfig) scannerSettings).preConfiguredServerUrl;
    }

    /**
     * 获取应用程序上下文
     */
    public Context getAppContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * 获取意图活动
     */
    public Class<? extends Activity> getLocationActivityClass(AppInternalConfig config) {
        return config.locationTrackingOngoingIntentActivityClass();
    }

    /**
     * 获取上下文内容,判断是否可调试
     */
    public boolean isNotDebuggable(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE: flags carrying that bit give false,
        // and flags without it give true.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    //获取最小信标退出间隔秒数
    public int getMinBeaconExitIntervalSeconds(AppInternalConfig internalConfig) {
        return internalConfig.minIntervalToTriggerBeaconExitEventInSeconds();
    }
}
