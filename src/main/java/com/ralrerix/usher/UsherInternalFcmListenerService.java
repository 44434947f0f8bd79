/*
 * Receives Firebase push messages and hands their data to a push handler built when the service is
 * instantiated. The constructor reads the application-wide AppComponent, which must exist before
 * the system creates this service. From its providers it builds a DeviceLockChecker, wraps it in a
 * PushNotificationHandler, and stores that in a TokenRequestHandler whose view is this service.
 * onMessageReceived flattens the message extras into a string map, adds the sent time and message
 * id, stores the map on the handler's use case and executes it. Token refreshes start a sync
 * service, and showToken starts a model service.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;

import app.usher.di.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.LocationRepository;
import app.usher.NotificationCache;
import app.usher.NotificationRepository;
import app.usher.PostExecutionThread;
import app.usher.ThreadExecutor;
import app.usher.UrlResolver;
import app.usher.UserRepository;
import app.usher.DeviceLockChecker;
import app.usher.ItemValidator;
import app.usher.PushMessageBuilder;
import app.usher.PushMessageParser;
import app.usher.PushNotificationHandler;
import app.usher.TokenRequestHandler;
import app.usher.AppMarker;
import app.usher.Callback4;
import app.usher.ServerAddressResolver;
import app.usher.ServerTokenRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArrayMap;

import timber.log.Timber;

/**
 * The background service that receives Firebase push messages and passes
 * their payload on for processing.
 */
public class UsherInternalFcmListenerService
    extends FirebaseMessagingService implements
        TokenRequestHandler.TokenView {

  /**
   * Assigned in the constructor; onMessageReceived reads its service field for every message.
   */
  public TokenRequestHandler pushHandler;

  public UsherInternalFcmListenerService() {

    ServiceHolder serviceHolder = new ServiceHolder(this);
    AppComponent appComponent = Usher.Holder.INSTANCE.appComponent;
    // Instantiating the service without an AppComponent throws NullPointerException.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    TokenRequestHandler.TokenView view =
        serviceHolder.service;
    // The provider's result must be a Callback4, or this cast throws ClassCastException.
    Callback4 logger = (Callback4) appComponent.httpClient.get();
    ServerTokenRepository serverTokens = appComponent.mediaFetcher.get();
    AppMarker session = appComponent.statusStore.get();
    BadgeNameResolver badgeNameResolver = appComponent.nameResolver.get();
    PushMessageBuilder inboxParser = new PushMessageBuilder(badgeNameResolver, appComponent.cacheLayer.get());
    PushMessageParser parser =
        new PushMessageParser(logger, session);
    ItemValidator itemValidator = new ItemValidator(appComponent.repository.get(), appComponent.beaconClientProvider.get());
    DeviceLockChecker handler = new DeviceLockChecker(logger, appComponent.requestListenerProvider.get(),
        appComponent.badgeSource.get(), serverTokens, inboxParser, appComponent.eventStore.get(), parser,
        new ServerAddressResolver(session), itemValidator);
    // Set after construction and before the handler is passed into PushNotificationHandler.
    handler.notificationCache = new NotificationCache(appComponent.messageCacheProvider.get());
    PushNotificationHandler useCase = new PushNotificationHandler(appComponent.stateHolder.get(),
        appComponent.scheduler.get(), logger, handler);
    pushHandler = new TokenRequestHandler(view, useCase);
  }

  @Override
  public void showError(Throwable t) {

    Timber.e(t);
  }

  @Override
  public void onNewToken(String token) {

    Timber.d("new fcm token generated :%s", token);
    // Only the sync service is started; the token itself is logged and not passed on.
    UsherInternalSyncPushNotificationTokenService.start(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {

    // Build the data map from the string extras that are not reserved keys
    Bundle bundle = message.toIntent().getExtras();
    Map<String, String> messageData = null;
    if (messageData == null) {

      Bundle extras = bundle;
      ArrayMap<String, String> arrayMap = new ArrayMap<>();
      // Only String values are kept, and reserved keys are skipped; for example
      // {"title":"Hi","gcm.n.e":"1","count":3} gives {"title":"Hi"}.
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value instanceof String) {
          String str = (String) value;
          if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key
              .equals("from") && !key.equals("message_type") && !key
              .equals("collapse_key")) {
            arrayMap.put(key, str);
          }
        }
      }
      messageData = arrayMap;
    }

    // Copy the message data into a HashMap
    Set<String> keys = messageData.keySet();
    // Null values stay null in the copy; all other values are converted with toString.
    HashMap<String, String> data = new HashMap<>(keys.size());
    for (String key : keys) {
      Object value = messageData.get(key);
      data.put(key, value != null ? value.toString() : null);
    }

    // A Long or numeric String sent time is kept; a missing or unparsable one becomes "0", so
    // "abc" logs a warning and stores "0".
    long sentTime = 0;
    Object obj = bundle.get("google.sent_time");
    if (obj instanceof Long) {
      sentTime = ((Long) obj).longValue();
    } else if (obj instanceof String) {
      try {
        sentTime = Long.parseLong((String) obj);
      } catch (NumberFormatException e) {
        String valueOf = String.valueOf(obj);
        android.util.Log.w("FirebaseMessaging", "Invalid sent time: " + valueOf);
      }
    }
    data.put("google.sent_time", String.valueOf(sentTime));
    String stringExtra = bundle.getString("google.message_id");
    if (stringExtra == null) {
      stringExtra = bundle.getString("message_id");
    }
    // If neither id key is present, String.valueOf stores the literal text "null".
    data.put("google.message_id", String.valueOf(stringExtra));

    Timber.d("payload fcm or gcm:\n\n%s\n\n",
        new Object[] {data});

    TokenRequestHandler requestHandler = this.pushHandler;
    PushNotificationHandler useCase = requestHandler.service;
    useCase.pushPayload = data;
    // The payload is set on the shared use case immediately before execute, so each message
    // replaces the previous payload.
    useCase.execute(requestHandler.new PushObserver(null));
  }

  @Override
  public void showToken(String token) {

    // Unlike onNewToken, this passes the token on to the model service.
    UsherInternalPushNotificationModelService.start(this, token);
  }

  @Override
  public void stop() {
    stopSelf();
  }

  public static class ServiceHolder {
    public UsherInternalFcmListenerService service;

    public ServiceHolder(UsherInternalFcmListenerService service) {
      this.service = service;
    }
  }
}
