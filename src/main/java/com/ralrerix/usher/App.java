/*
 * Builds the Usher configuration when the application process starts, passes it to the Usher
 * singleton's init, and logs through Timber. One builder is filled in two passes, and the second
 * pass repeats several earlier settings with different values. The init callback methods log
 * either success or the reported error.
 */
package com.ralrerix.usher;

import android.app.Application;

import app.usher.CertificatePins;
import app.usher.ErrorCodeException;
import app.usher.InternalConfig;
import app.usher.InternalConfig2;
import app.usher.PreConfig;
import app.usher.ProcessFilter;
import app.usher.UsherConfig;
import timber.log.Timber.DebugTree;

import timber.log.Timber;

public class App extends Application implements Usher.Configuration.InitCallback {

  @Override
  public void onCreate() {
    super.onCreate();

    // Planted first so the log calls in the callbacks have a tree to write to, since Timber
    // discards messages while no tree is planted.
    Timber.plant(new DebugTree());

    final Usher.Configuration.Builder usherConfigBuilder = UsherConfig.builder()
        .application(this)
        .setDebugMode(false)
        .appInternalConfig(AppInternalConfig.defaultAppInternalConfig())
        .requireUserConfirmation(false)
        .setServerUrl("uniusher")
        .setMainActivity(null)
        .setProcessFilter(
            ProcessFilter.newBuilder()
                .build());

    // Passes this application as the core config, plus a storage config with both new-server
    // switches set to false.
    usherConfigBuilder.setCoreConfig(this).setStorageConfig(PreConfig.builder()
        .setForbidConfigNewServer(false)
        .setForbidSwitchNewServer(false)
        .build());

    // Same builder as above; here the server URL, process filter, app config, debug mode, main
    // activity and confirmation are set again, for example confirmation goes from false in the
    // first pass to true here.
    final Usher.Configuration config = usherConfigBuilder
        .setServerUrl("uniusher")
        .setProcessFilter(
            ProcessFilter.newBuilder()
                .setEnabled(true)
                .setDismissed(true)
                .setPinned(true)
                .setSelected(true)
                .setRead(true)
                .setArchived(true)
                .build())
        .serverInternalConfig(
            InternalConfig2.builder()
                .orgId(15064)
                .tenantUrl("https://tenant.example:443/")
                .build()
        )
        .appInternalConfig(
            AppInternalConfig.defaultAppInternalConfigBuilder()
                .disableTabBadges(false)
                .disableTabKeys(false)
                .disableTabInbox(false)
                .disableTabSettings(false)
                .disableBeacon(false)
                .urlPrivacyPolicy("https://www.vendor.example/en/legal/privacy-policy")
                .urlLearnUsher("https://www.vendor.example/security/")
                .urlTermsOfUse("https://www.vendor.example/legal/terms-of-use")
                .supportEmail("feedback@vendor.example")
                .useX509TrustManager(true)
                .buildNumber("1248")
                .appVersionName("11.2.200")
                .autoSwitchServer(false)
                .enableDevMode(false)
                .minIntervalToTriggerBeaconExitEventInSeconds(10)
                .build()
        )
        .groupKeyInternalConfig(
            InternalConfig.builder()
                .garageResourceList(CertificatePins.sha256Fingerprints)
                .elevatorResourceList(CertificatePins.sha256Digests)
                .legacyGarageResourceList(CertificatePins.md5Fingerprints)
                .build()
        ).application(this)
        .setDebugMode(false)
        .setMainActivity(UsherActivity.class)
        .requireUserConfirmation(true)
        .build();

    // Runs only after build, so init receives the complete configuration.
    Usher.SingletonHolder.INSTANCE.init(config);
  }

  @Override
  public void onSuccess() {
    // The empty varargs array is passed explicitly as Timber's format-arguments parameter.
    Timber.v("Badge SDK initialized.", new Object[0]);
  }

  @Override
  public void onError(final ErrorCodeException e) {
    // Timber logs the exception with its stack trace at error level.
    Timber.e(e);
  }
}
