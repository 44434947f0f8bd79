package com.ralrerix.usher;

import android.os.Bundle;

import f.h.b.a.d.e0;
import app.usher.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.ConfigurationRepository;
import app.usher.DaggerAppComponent;
import app.usher.DeviceLockChecker;
import app.usher.EventLogger;
import app.usher.GcmServiceProviderFactory;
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
import java.util.Set;

/**
 * The background service that receives GCM push messages and passes their
 * payload on for processing.
 */
public class UsherInternalGcmListenerService
    extends f.h.a.a.h.a implements
        TokenRequestHandler.TokenView {

  public TokenRequestHandler pushHandler;

  /**
   * Runs during instantiation, so the app component must already be set or construction throws.
   * The object graph matches the FCM listener's.
   */
  public UsherInternalGcmListenerService() {

    ServiceHolder serviceHolder = new ServiceHolder(this);
    AppComponent appComponent = Usher.Holder.INSTANCE.appComponent;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    e0.a(serviceHolder, ServiceHolder.class);
    e0.a(appComponent, AppComponent.class);
    TokenRequestHandler.TokenView view =
        (TokenRequestHandler.TokenView) g.b.a.a(new GcmServiceProviderFactory(serviceHolder)).get();
    // Casting fails with a ClassCastException for any AppComponent that is not DaggerAppComponent.
    DaggerAppComponent component = (DaggerAppComponent) appComponent;
    ThreadExecutor executor = component.threadExecutor();
    e0.a(executor, "Cannot return null from a non-@Nullable component method");
    PostExecutionThread thread = component.postExecutionThread();
    e0.a(thread, "Cannot return null from a non-@Nullable component method");
    UserRepository userRepository = component.userRepository();
    e0.a(userRepository, "Cannot return null from a non-@Nullable component method");
    // Repositories are looked up once per consumer. Sharing between consumers depends on the
    // component's scoping.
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
    // Collects every push-handling part for the use case built below.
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
  public void a(String from, Bundle message) {

    // Unlike the FCM path, nothing is filtered: every extra is copied, reserved keys and
    // non-String values included. No sent time or message id is added.
    Set<String> keys = message.keySet();
    HashMap<String, String> data = new HashMap<>(
        keys.size());

    for (String key : keys) {
      Object value = message.get(key);
      // Non-String values are converted with toString, so a Long 5 becomes "5". A null value stays
      // null.
      data.put(key,
          value != null ? value.toString() : null);
    }

    s.a.a.d.a("payload gcm or fcm:\n\n%s\n\n",
        new Object[] {data});

    TokenRequestHandler requestHandler = this.pushHandler;
    HandlePushMessageUseCase useCase = requestHandler.messageUseCase;
    // Each message overwrites the shared use case's payload, so it is set just before execute.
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
    public UsherInternalGcmListenerService service;

    public ServiceHolder(UsherInternalGcmListenerService service) {
      this.service = service;
    }
  }
}
