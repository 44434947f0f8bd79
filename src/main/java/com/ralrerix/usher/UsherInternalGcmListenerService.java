/*
 * Receives GCM push messages and forwards their data to the same push-handling chain the Firebase
 * listener uses. The constructor builds that chain from the shared app component and wraps it in a
 * TokenRequestHandler whose view is this service. onMessageReceived copies every bundle entry into
 * a string map without filtering keys or adding a sent time or message id, stores it on the use
 * case and executes it.
 */
package com.ralrerix.usher;

import android.os.Bundle;

import dagger.internal.Preconditions;
import app.usher.di.AppComponent;
import app.usher.BadgeNameResolver;
import app.usher.BadgeRepository;
import app.usher.BadgeSource;
import app.usher.AppMarker;
import app.usher.Callback4;
import app.usher.DeviceLockChecker;
import app.usher.ServerAddressResolver;
import app.usher.ServerTokenRepository;
import timber.log.Timber;
import app.usher.ItemValidator;
import app.usher.LocationRepository;
import app.usher.NotificationCache;
import app.usher.NotificationRepository;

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
    extends com.google.android.gms.gcm.GcmListenerService implements
        TokenRequestHandler.TokenView {

  /**
   * Built in the constructor. onMessageReceived reads the use case from its service field.
   */
  public TokenRequestHandler pushHandler;

  /**
   * Wiring runs at instantiation, so the shared app component must already be set or the explicit
   * throw aborts creation.
   */
  public UsherInternalGcmListenerService() {

    ServiceHolder serviceHolder = new ServiceHolder(this);
    AppComponent appComponent = Usher.Holder.INSTANCE.appComponent;
    if (appComponent == null) {
      throw new NullPointerException();
    }
    // Dagger's check throws an IllegalStateException if either argument is null. Neither can be
    // null at this point.
    Preconditions.checkBuilderRequirement(serviceHolder, ServiceHolder.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    TokenRequestHandler.TokenView view =
        serviceHolder.service;
    // The httpClient provider's value is cast to Callback4. A value of another type throws a
    // ClassCastException here.
    Callback4 logger = (Callback4) appComponent.httpClient.get();
    ServerTokenRepository serverTokens = appComponent.mediaFetcher.get();
    AppMarker session = appComponent.statusStore.get();
    PushMessageBuilder inboxParser = new PushMessageBuilder(appComponent.nameResolver.get(), appComponent.cacheLayer.get());
    PushMessageParser parser = new PushMessageParser(logger, session);
    ItemValidator itemValidator = new ItemValidator(appComponent.repository.get(), appComponent.beaconClientProvider.get());
    // Collects every push-handling part, as the FCM listener does.
    DeviceLockChecker handler = new DeviceLockChecker(logger, appComponent.requestListenerProvider.get(),
        appComponent.badgeSource.get(), serverTokens, inboxParser, appComponent.eventStore.get(), parser,
        new ServerAddressResolver(session), itemValidator);
    // The cache is attached before the checker is handed to PushNotificationHandler.
    handler.notificationCache = new NotificationCache(appComponent.messageCacheProvider.get());
    PushNotificationHandler useCase = new PushNotificationHandler(appComponent.stateHolder.get(),
        appComponent.scheduler.get(), logger, handler);
    // The view is this service, so the handler calls back into showToken, stop and showError.
    pushHandler = new TokenRequestHandler(view, useCase);
  }

  @Override
  public void showError(Throwable t) {

    Timber.e(t);
  }

  @Override
  public void onMessageReceived(String from, Bundle message) {

    // Every key is copied, including any reserved ones, because no filter is applied. The sender
    // id in the from parameter is not added to the map.
    Set<String> keys = message.keySet();
    HashMap<String, String> data = new HashMap<>(
        keys.size());

    for (String key : keys) {
      Object value = message.get(key);
      // Values are converted with toString, and null values stay null.
      data.put(key,
          value != null ? value.toString() : null);
    }

    Timber.d("payload gcm or fcm:\n\n%s\n\n",
        new Object[] {data});

    TokenRequestHandler requestHandler = this.pushHandler;
    PushNotificationHandler useCase = requestHandler.service;
    // The payload must be stored on the shared use case before execute so that this run processes
    // it.
    useCase.pushPayload = data;
    useCase.execute(requestHandler.new PushObserver(null));
  }

  @Override
  public void showToken(String token) {

    // Hands the token to the push notification model service, started from this context.
    UsherInternalPushNotificationModelService.start(this, token);
  }

  @Override
  public void stop() {
    // Called by the token handler when it has finished, and it stops this service.
    stopSelf();
  }

  public static class ServiceHolder {
    public UsherInternalGcmListenerService service;

    public ServiceHolder(UsherInternalGcmListenerService service) {
      this.service = service;
    }
  }
}
