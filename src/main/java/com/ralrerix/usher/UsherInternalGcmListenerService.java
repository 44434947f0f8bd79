package com.ralrerix.usher;

import android.os.Bundle;

import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.ConfigurationRepository;
import app.usher.DeviceLockChecker;
import app.usher.EventLogger;
import app.usher.GcmServiceProviderFactory;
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
import java.util.Set;

/**
 * The background service that receives GCM push messages and passes their
 * payload on for processing.
 */
public class UsherInternalGcmListenerService
    extends com.google.android.gms.gcm.GcmListenerService implements
        TokenRequestHandler.TokenView {

  public TokenRequestHandler pushHandler;

  /**
   * Runs during instantiation, so the app component must already be set or construction throws.
   * The object graph matches the FCM listener's.
   */
  public UsherInternalGcmListenerService() {

    ServiceHolder serviceHolder = new ServiceHolder(this);
    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(serviceHolder, ServiceHolder.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    TokenRequestHandler.TokenView view =
        (TokenRequestHandler.TokenView) dagger.internal.DoubleCheck.provider(new GcmServiceProviderFactory(serviceHolder)).get();
    AppComponent component = (AppComponent) appComponent;
    TaskExecutor executor = component.threadExecutor();
    Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
    SchedulerHolder thread = component.postExecutionThread();
    Preconditions.checkNotNull(thread, "Cannot return null from a non-@Nullable component method");
    UserRepository userRepository = component.userRepository();
    Preconditions.checkNotNull(userRepository, "Cannot return null from a non-@Nullable component method");
    // Repositories are looked up once per consumer. Sharing between consumers depends on the
    // component's scoping.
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
    // Collects every push-handling part for the use case built below.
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
  public void onMessageReceived(String from, Bundle message) {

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

    timber.log.Timber.d("payload gcm or fcm:\n\n%s\n\n",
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
