/*
 * Registers the device's push token with the current server, but only when it differs from the
 * token saved for that server. buildCompletable runs syncToken when Play Services are available;
 * syncToken uses selectStore to choose the token source, blocks on the provisioning request, and
 * then saves the encoded token in preferences under a key derived from the server URL. pushToken
 * keeps the token between runs. Errors are logged and swallowed, so subscribers always see
 * completion.
 */
package app.usher;

import io.reactivex.Completable;

public class PushTokenSyncTask extends CompletableUseCase {
    public AccessEventListener connectivityCheck;
    public TokenSource alternateStore;
    public final TokenSource defaultStore;
    public PushTokenStore tokenStore;
    public UsherEventListener pushApi;
    public TaggedMarker deviceInfo;
    public AppLogger logger;
    public AppMarker serverRepository;
    /**
     * App-level switch: the alternate source is used only when this flag and the server's
     * supportFcm are both true.
     */
    public final boolean fcmEnabled;
    /**
     * Null until the first fetch; later runs push this value into the chosen source instead of
     * fetching again.
     */
    public String pushToken;

    public PushTokenSyncTask(TaskExecutor taskExecutor,
            PostExecutionThread postExecutionThread, UsherEventListener pushApi,
            TaggedMarker appPreferences,
            AccessEventListener connectivityCheck, TokenSource fcmProvider,
            TokenSource gcmProvider, PushTokenStore pushTokenStore,
            AppLogger logger, AppMarker serverRepository,
            boolean fcmEnabled) {
        super(taskExecutor, postExecutionThread);
        this.pushApi = pushApi;
        this.deviceInfo = appPreferences;
        this.connectivityCheck = connectivityCheck;
        this.alternateStore = fcmProvider;
        this.defaultStore = gcmProvider;
        this.tokenStore = pushTokenStore;
        this.logger = logger;
        this.serverRepository = serverRepository;
        this.fcmEnabled = fcmEnabled;
    }

    @Override
    public Completable buildCompletable() {
        // Without Play Services the task completes at once and does nothing. doOnError comes
        // before onErrorComplete so the error is logged before it is dropped.
        if (((DefaultAccessEventListener) connectivityCheck).isPlayServicesAvailable()) {
            return Completable.fromAction(this::syncToken)
                    .doOnError(this::onSyncError)
                    .onErrorComplete();
        }
        return Completable.complete();
    }

    /**
     * Sends the current push token to the server when it differs from the
     * one stored for that server, blocking until the request completes.
     */
    public final void syncToken() {
        Selection token = serverRepository.getCurrentToken();
        ConfigBean sessionToken = ((ServerConfig2) token).session;
        // A missing session means no access token, and the whole sync is skipped with a debug log.
        String sessionTokenValue = sessionToken != null ? ((BaseTokenEntity) sessionToken).accessToken : null;
        ServerConfig2 config = (ServerConfig2) token;
        SortOrder orgSettings = config.appVersion;
        // Missing metadata counts as no FCM support, which also decides the log wording and the
        // flag sent to the server.
        boolean fcmSupportedForAccount = orgSettings != null && ((MetaDataEntity) orgSettings).supportFcm;
        StringBuilder toString = new StringBuilder();
        toString.append("consuming fcm : ");
        toString.append(fcmSupportedForAccount);
        toString.append(" for server ");
        toString.append(config.serverUrl);
        ((DefaultAppLogger) logger).debug(toString.toString());
        if (sessionTokenValue != null) {
            String serverUrl = config.serverUrl;
            ValueCodec codec = tokenStore.codec;
            PreferenceStore preferenceStore = tokenStore.preferenceStore;
            String key = tokenStore.keyForServer(serverUrl);
            String storedValue = ((SharedPreferenceStore) preferenceStore).preferences.getString(key, null);
            String registeredDeviceToken = ((DefaultValueCodec) codec).decode(storedValue);
            // An absent or undecodable entry becomes an empty string, so the comparisons below
            // never run on null.
            if (registeredDeviceToken == null) {
                registeredDeviceToken = "";
            }
            // The source is picked again on each call. The first run blocks until the source
            // yields a token; later runs hand the remembered token to the source instead.
            if (pushToken == null) {
                pushToken = selectStore().get().blockingGet();
            } else {
                selectStore().submit(pushToken);
            }
            boolean shouldSendToServer = false;
            // Example: saved "abc" and current "abc" means nothing is sent; no saved entry gives
            // "", which differs from any non-empty token, so it is sent. When both are empty,
            // noTokenReceived still forces a send.
            boolean noTokenReceived = "".equals(registeredDeviceToken);
            boolean newTokenReceived = !registeredDeviceToken.equals(pushToken);
            if (noTokenReceived || newTokenReceived) {
                shouldSendToServer = true;
            }
            if (shouldSendToServer) {
                StringBuilder toString2 = new StringBuilder();
                toString2.append(fcmSupportedForAccount ? "FCM token" : "GCM token ");
                toString2.append(" sending new push notification token to server:");
                toString2.append(pushToken);
                ((DefaultAppLogger) logger).debug(toString2.toString());
                String sentToken = pushToken;
                ((DefaultUsherEventListener) pushApi).requestProvision(fcmSupportedForAccount,
                                ((DefaultTaggedMarker) deviceInfo).getDeviceUuid(),
                                sentToken).blockingAwait();
                StringBuilder toString3 = new StringBuilder();
                toString3.append("fcm ");
                toString3.append(fcmSupportedForAccount);
                toString3.append(" Successfully send new push notification token to server");
                ((DefaultAppLogger) logger).info(toString3.toString());
                String currentServerUrl =
                        ((ServerConfig2) serverRepository.getCurrentToken()).serverUrl;
                PreferenceStore currentPreferenceStore = tokenStore.preferenceStore;
                // Saves under the key from the server URL read at the start of this call, the same
                // key the stored token was read from.
                String tokenKey = tokenStore.keyForServer(serverUrl);
                String encodedToken = ((DefaultValueCodec) tokenStore.codec).encode(sentToken);
                ((SharedPreferenceStore) currentPreferenceStore).preferences.edit()
                        .putString(tokenKey, encodedToken).apply();
                return;
            }
            StringBuilder toString4 = new StringBuilder();
            toString4.append(fcmSupportedForAccount ? "FCM token " : "GCM token ");
            toString4.append("ignored to send the same push notification token to server :");
            toString4.append(pushToken);
            ((DefaultAppLogger) logger).debug(toString4.toString());
            return;
        }
        ((DefaultAppLogger) logger).debug("No valid access token yet.");
    }

    /**
     * Reads the current server's metadata on every call, so a server switch between calls can
     * change which source is used.
     */
    public final TokenSource selectStore() {
        SortOrder orgSettings =
                ((ServerConfig2) serverRepository.getCurrentToken()).appVersion;
        return (fcmEnabled && orgSettings != null && ((MetaDataEntity) orgSettings).supportFcm)
                ? alternateStore : defaultStore;
    }

    public final void onSyncError(Throwable exception) {
        ((DefaultAppLogger) logger).logThrowable(exception);
    }

}
