package com.ralrerix.usher;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import f.h.b.a.d.e0;
import f.h.d.i.b;
import app.usher.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.ConfigurationRepository;
import app.usher.DaggerAppComponent;
import app.usher.DeviceLockChecker;
import app.usher.EventLogger;
import app.usher.FcmListenerServiceFactory;
import app.usher.HandlePushMessageUseCase;
import app.usher.ItemValidator;
import app.usher.LocationRepository;
import app.usher.NotificationCache;
import app.usher.NotificationRepository;
import app.usher.NotificationTracker;
import app.usher.PostExecutionThread;
import app.usher.PushMessageBuilder;
import app.usher.PushMessageParser;
import app.usher.PushNotificationHandler;
import app.usher.ThreadExecutor;
import app.usher.TokenRequestHandler;
import app.usher.UrlResolver;
import app.usher.UserRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The background service that receives Firebase push messages and passes
 * their payload on for processing.
 */
public class UsherInternalFcmListenerService
    extends FirebaseMessagingService implements
        TokenRequestHandler.TokenView {

  public TokenRequestHandler pushHandler;

  /**
   * Runs when the system instantiates the service, so the app component must already be set or
   * construction throws. The service is not yet attached as a Context at this point, so nothing
   * here may use it as one.
   */
  public UsherInternalFcmListenerService() {

    ServiceHolder serviceHolder = new ServiceHolder(this);
    AppComponent appComponent = Usher.Holder.INSTANCE.appComponent;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    e0.a(serviceHolder, ServiceHolder.class);
    e0.a(appComponent, AppComponent.class);
    TokenRequestHandler.TokenView view =
        (TokenRequestHandler.TokenView) g.b.a.a(new FcmListenerServiceFactory(serviceHolder)).get();
    // Casting fails with a ClassCastException for any AppComponent that is not DaggerAppComponent.
    DaggerAppComponent component = (DaggerAppComponent) appComponent;
    ThreadExecutor executor = component.threadExecutor();
    e0.a(executor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread thread = component.postExecutionThread();
    e0.a(thread, "Cannot return null from a non-@Nullable component method");
    UserRepository userRepository = component.userRepository();
    e0.a(userRepository, "Cannot return null from a non-@Nullable component method");
    // The user and configuration repositories are looked up once per consumer. Whether the
    // consumers share instances depends on the component's scoping.
    UserRepository handlerUserRepository = component.userRepository();
    e0.a(handlerUserRepository, "Cannot return null from a non-@Nullable component method");
    NotificationRepository notificationRepository = component.notificationRepository();
    e0.a(notificationRepository, "Cannot return null from a non-@Nullable component method");
    DeviceLockChecker deviceLockChecker = component.deviceLockChecker();
    e0.a(deviceLockChecker, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository configurationRepository = component.configurationRepository();
    e0.a(configurationRepository, "Cannot return null from a non-@Nullable component method");
    UserRepository parserUserRepository = component.userRepository();
    e0.a(parserUserRepository, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository badgeConfiguration = component.configurationRepository();
    e0.a(badgeConfiguration, "Cannot return null from a non-@Nullable component method");
    BadgeSource badgeSource = component.badgeSourceProvider.get();
    e0.a(badgeSource, "Cannot return null from a non-@Nullable component method");
    EventLogger badgeLogger = component.eventLogger();
    e0.a(badgeLogger, "Cannot return null from a non-@Nullable component method");
    BadgeNameResolver badgeNameResolver = new BadgeNameResolver(badgeConfiguration, badgeSource, badgeLogger);
    ConfigurationRepository validatorConfiguration = component.configurationRepository();
    e0.a(validatorConfiguration, "Cannot return null from a non-@Nullable component method");
    LocationRepository locationRepository = component.locationRepository();
    e0.a(locationRepository, "Cannot return null from a non-@Nullable component method");
    ItemValidator itemValidator = new ItemValidator(validatorConfiguration, locationRepository);
    UrlResolver urlResolver = component.urlResolver();
    e0.a(urlResolver, "Cannot return null from a non-@Nullable component method");
    // The parser needs the badge name resolver, item validator and URL resolver, so all three are
    // built first.
    PushMessageParser parser =
        new PushMessageParser(parserUserRepository, badgeNameResolver, itemValidator, urlResolver);
    BadgeRepository badgeRepository = component.badgeRepository();
    e0.a(badgeRepository, "Cannot return null from a non-@Nullable component method");
    UserRepository builderUserRepository = component.userRepository();
    e0.a(builderUserRepository, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository builderConfiguration = component.configurationRepository();
    e0.a(builderConfiguration, "Cannot return null from a non-@Nullable component method");
    PushMessageBuilder builder = new PushMessageBuilder(builderUserRepository, builderConfiguration);
    ConfigurationRepository cacheConfiguration = component.configurationRepository();
    e0.a(cacheConfiguration, "Cannot return null from a non-@Nullable component method");
    NotificationCache notificationCache = new NotificationCache(cacheConfiguration);
    NotificationRepository trackerNotifications = component.notificationRepository();
    e0.a(trackerNotifications, "Cannot return null from a non-@Nullable component method");
    EventLogger trackerLogger = component.eventLogger();
    e0.a(trackerLogger, "Cannot return null from a non-@Nullable component method");
    NotificationTracker tracker = new NotificationTracker(trackerNotifications, trackerLogger);
    // Collects every push-handling part. The use case below then wraps it with the executor pair.
    PushNotificationHandler handler = new PushNotificationHandler(handlerUserRepository,
        notificationRepository, deviceLockChecker, configurationRepository, parser, badgeRepository,
        builder, notificationCache, tracker);
    HandlePushMessageUseCase useCase = new HandlePushMessageUseCase(executor, thread, userRepository, handler);
    pushHandler = new TokenRequestHandler(view, useCase);
  }

  @Override
  public void showError(Throwable t) {

    s.a.a.d.a(t);
  }

  @Override
  public void b(String token) {

    s.a.a.d.a("new fcm token generated :%s", new Object[] {token});
  }

  /**
   * Builds the message's data map lazily and stores it on the message, so the filtering runs at
   * most once per message.
   */
  @Override
  public void a(b message) {

    // Build the data map from the string extras that are not reserved keys
    if (message.d_4 == null) {

      Bundle extras = message.c;
      d.d.a<String, String> arrayMap = new d.d.a<>();
      // Only String extras are kept, and keys starting with "google." or "gcm." are dropped, as
      // are "from", "message_type" and "collapse_key". For example, {"from": "x", "gcm.n": "1",
      // "title": "Hi", "count": 5} becomes {"title": "Hi"}.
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
      message.d_4 = arrayMap;
    }

    // Copy the message data into a HashMap
    Map<String, String> messageData = message.d_4;
    Set<String> keys = messageData.keySet();
    // Copied into a new map, so the entries added below do not change the map stored on the
    // message.
    HashMap<String, String> data = new HashMap<>(keys.size());
    for (String key : keys) {
      Object value = messageData.get(key);
      data.put(key, value != null ? value.toString() : null);
    }

    // Defaults to 0 when the extra is missing, has another type, or is a String that does not
    // parse. A Long 42 or the String "42" both give "42"; "abc" is logged and gives "0".
    long sentTime = 0;
    Object obj = message.c.get("google.sent_time");
    if (obj instanceof Long) {
      sentTime = ((Long) obj).longValue();
    } else if (obj instanceof String) {
      try {
        sentTime = Long.parseLong((String) obj);
      } catch (NumberFormatException e) {
        String valueOf = String.valueOf(obj);
        // 19 is the length of "Invalid sent time: ".
        f.b.a.a.a.a(valueOf.length() + 19, "Invalid sent time: ", valueOf, "FirebaseMessaging");
      }
    }
    // Always written, even when the sent time fell back to 0.
    data.put("google.sent_time", String.valueOf(sentTime));
    String stringExtra = message.c.getString("google.message_id");
    if (stringExtra == null) {
      stringExtra = message.c.getString("message_id");
    }
    // Falls back to "message_id" when needed. If both keys are missing, String.valueOf stores the
    // text "null" rather than a null value.
    data.put("google.message_id", String.valueOf(stringExtra));

    s.a.a.d.a("payload fcm or gcm:\n\n%s\n\n",
        new Object[] {data});

    TokenRequestHandler requestHandler = this.pushHandler;
    HandlePushMessageUseCase useCase = requestHandler.messageUseCase;
    // payload is a field on the shared use case and each message overwrites it, so it is set just
    // before execute.
    useCase.payload = data;
    useCase.execute(requestHandler.new PushObserver(null));
  }

  @Override
  public void showToken(String token) {

    // Hands the token to the push notification model service.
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
