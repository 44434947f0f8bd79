package com.ralrerix.usher;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.internal.Preconditions;
import com.google.firebase.messaging.RemoteMessage;
import app.usher.di.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.ConfigurationRepository;
import app.usher.DeviceLockChecker;
import app.usher.EventLogger;
import app.usher.FcmListenerServiceFactory;
import app.usher.HandlePushMessageUseCase;
import app.usher.ItemValidator;
import app.usher.LocationRepository;
import app.usher.NotificationCache;
import app.usher.NotificationRepository;
import app.usher.NotificationTracker;
import app.usher.SchedulerHolder;
import app.usher.PushMessageBuilder;
import app.usher.PushMessageParser;
import app.usher.PushNotificationHandler;
import app.usher.TaskExecutor;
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
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(serviceHolder, ServiceHolder.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    TokenRequestHandler.TokenView view =
        (TokenRequestHandler.TokenView) dagger.internal.DoubleCheck.provider(new FcmListenerServiceFactory(serviceHolder)).get();
    AppComponent component = (AppComponent) appComponent;
    TaskExecutor executor = component.threadExecutor();
    Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder thread = component.postExecutionThread();
    Preconditions.checkNotNull(thread, "Cannot return null from a non-@Nullable component method");
    UserRepository userRepository = component.userRepository();
    Preconditions.checkNotNull(userRepository, "Cannot return null from a non-@Nullable component method");
    // The user and configuration repositories are looked up once per consumer. Whether the
    // consumers share instances depends on the component's scoping.
    UserRepository handlerUserRepository = component.userRepository();
    Preconditions.checkNotNull(handlerUserRepository, "Cannot return null from a non-@Nullable component method");
    NotificationRepository notificationRepository = component.notificationRepository();
    Preconditions.checkNotNull(notificationRepository, "Cannot return null from a non-@Nullable component method");
    DeviceLockChecker deviceLockChecker = component.deviceLockChecker();
    Preconditions.checkNotNull(deviceLockChecker, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository configurationRepository = component.configurationRepository();
    Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable component method");
    UserRepository parserUserRepository = component.userRepository();
    Preconditions.checkNotNull(parserUserRepository, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository badgeConfiguration = component.configurationRepository();
    Preconditions.checkNotNull(badgeConfiguration, "Cannot return null from a non-@Nullable component method");
    BadgeSource badgeSource = component.badgeSourceProvider.get();
    Preconditions.checkNotNull(badgeSource, "Cannot return null from a non-@Nullable component method");
    EventLogger badgeLogger = component.eventLogger();
    Preconditions.checkNotNull(badgeLogger, "Cannot return null from a non-@Nullable component method");
    BadgeNameResolver badgeNameResolver = new BadgeNameResolver(badgeConfiguration, badgeSource, badgeLogger);
    ConfigurationRepository validatorConfiguration = component.configurationRepository();
    Preconditions.checkNotNull(validatorConfiguration, "Cannot return null from a non-@Nullable component method");
    LocationRepository locationRepository = component.locationRepository();
    Preconditions.checkNotNull(locationRepository, "Cannot return null from a non-@Nullable component method");
    ItemValidator itemValidator = new ItemValidator(validatorConfiguration, locationRepository);
    UrlResolver urlResolver = component.urlResolver();
    Preconditions.checkNotNull(urlResolver, "Cannot return null from a non-@Nullable component method");
    // The parser needs the badge name resolver, item validator and URL resolver, so all three are
    // built first.
    PushMessageParser parser =
        new PushMessageParser(parserUserRepository, badgeNameResolver, itemValidator, urlResolver);
    BadgeRepository badgeRepository = component.badgeRepository();
    Preconditions.checkNotNull(badgeRepository, "Cannot return null from a non-@Nullable component method");
    UserRepository builderUserRepository = component.userRepository();
    Preconditions.checkNotNull(builderUserRepository, "Cannot return null from a non-@Nullable component method");
    ConfigurationRepository builderConfiguration = component.configurationRepository();
    Preconditions.checkNotNull(builderConfiguration, "Cannot return null from a non-@Nullable component method");
    PushMessageBuilder builder = new PushMessageBuilder(builderUserRepository, builderConfiguration);
    ConfigurationRepository cacheConfiguration = component.configurationRepository();
    Preconditions.checkNotNull(cacheConfiguration, "Cannot return null from a non-@Nullable component method");
    NotificationCache notificationCache = new NotificationCache(cacheConfiguration);
    NotificationRepository trackerNotifications = component.notificationRepository();
    Preconditions.checkNotNull(trackerNotifications, "Cannot return null from a non-@Nullable component method");
    EventLogger trackerLogger = component.eventLogger();
    Preconditions.checkNotNull(trackerLogger, "Cannot return null from a non-@Nullable component method");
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

    timber.log.Timber.e(t);
  }

  @Override
  public void onNewToken(String token) {

    timber.log.Timber.d("new fcm token generated :%s", new Object[] {token});
  }

  /**
   * Builds the message's data map lazily and stores it on the message, so the filtering runs at
   * most once per message.
   */
  @Override
  public void onMessageReceived(RemoteMessage message) {

    // Build the data map from the string extras that are not reserved keys
    // Only String extras are kept, and keys starting with "google." or "gcm." are dropped, as
    // are "from", "message_type" and "collapse_key". For example, {"from": "x", "gcm.n": "1",
    // "title": "Hi", "count": 5} becomes {"title": "Hi"}.
    Map<String, String> messageData = message.getData();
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
    long sentTime = message.getSentTime();
    // Always written, even when the sent time fell back to 0.
    data.put("google.sent_time", String.valueOf(sentTime));
    String stringExtra = message.getMessageId();
    // Falls back to "message_id" when needed. If both keys are missing, String.valueOf stores the
    // text "null" rather than a null value.
    data.put("google.message_id", String.valueOf(stringExtra));

    timber.log.Timber.d("payload fcm or gcm:\n\n%s\n\n",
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
