/*
 * Drives the splash screen. The constructor wires a SplashUseCase from the application component
 * and registers the presenter as an observer of the given lifecycle. startLoading passes the
 * view's icon and version name to the use case and runs it with a SplashStateCallback. That
 * callback maps a successful Destination to a show call on the view, or passes a failure to
 * showError. On ON_DESTROY the use case is disposed, so interactor is the state shared by loading
 * and teardown.
 */
package com.ralrerix.usher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dagger.internal.Preconditions;
import app.usher.AccessRecordValidator;
import app.usher.di.AppComponent;
import app.usher.BeaconCache;
import app.usher.BeaconClient;
import app.usher.BeaconStore;
import app.usher.CacheStore;
import app.usher.DataSource;
import app.usher.DeviceStore;
import app.usher.ErrorCodeException;
import app.usher.EventConfig;
import app.usher.EventStore;
import app.usher.KeyCacheStore;
import app.usher.ResultObserver;
import app.usher.ScanDeps;
import app.usher.SchedulerHolder;
import app.usher.SplashUseCase;
import app.usher.TaskExecutor;
import app.usher.TaggedMarker;

public class SplashPresenter implements LifecycleObserver {

  /**
   * Implemented by the splash screen, which the presenter calls for input values and for
   * navigation.
   */
  public interface SplashView {

    String getVersionName();

    void showUsherUi();

    void showWelcomeUi();

    void showError(Throwable error);

    int getIconResId();

    void showTutorial();

    void startTutorialActivity();

    void startWelcomeActivity();

    void startUsherActivity();
  }

  public final SplashView view;

  /**
   * Observed so that destroy runs when it reaches ON_DESTROY.
   */
  public final Lifecycle lifecycle;

  /**
   * Assigned in the constructor and used by both startLoading and destroy.
   */
  public SplashUseCase interactor;

  public SplashPresenter(SplashView view, Lifecycle lifecycle) {
    this.view = view;
    this.lifecycle = lifecycle;

    AppComponent appComponent = Usher.SingletonHolder.INSTANCE.component;
    // Fails if the application component is not yet set, before any dependency is fetched.
    if (appComponent == null) {
      throw new NullPointerException();
    }
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    // The use case's dependencies are wired by hand from the application component.
    AppComponent component = appComponent;
    SchedulerHolder schedulerHolder = component.schedulerHolder();
    Preconditions.checkNotNull(schedulerHolder, "Cannot return null from a non-@Nullable component method");
    TaskExecutor taskExecutor = component.taskExecutor();
    Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
    DataSource dataSource = component.dataSource();
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
    String userAgent = component.userAgent();
    Preconditions.checkNotNull(userAgent, "Cannot return null from a non-@Nullable component method");
    TaggedMarker deviceStore = component.taggedMarker();
    Preconditions.checkNotNull(deviceStore, "Cannot return null from a non-@Nullable component method");
    // Each provider get call is a separate request, so whether these values are shared instances
    // depends on the provider.
    DataSource scanDataSource = component.dataSourceProvider.get();
    BeaconClient validatorClient = component.beaconClientProvider.get();
    SchedulerHolder validatorScheduler = component.schedulerHolderProvider.get();
    DataSource validatorDataSource = component.dataSourceProvider.get();
    AccessRecordValidator accessRecordValidator =
        component.syncManager.get();
    BeaconClient beaconStoreClient = component.beaconClientProvider.get();
    DataSource beaconStoreDataSource = component.dataSourceProvider.get();
    SchedulerHolder beaconStoreScheduler = component.schedulerHolderProvider.get();
    BeaconStore beaconStore =
        component.beaconStore();
    BeaconClient beaconCacheClient = component.beaconClientProvider.get();
    DataSource beaconCacheDataSource = component.dataSourceProvider.get();
    SchedulerHolder eventScheduler = component.schedulerHolderProvider.get();
    DataSource eventDataSource = component.dataSourceProvider.get();
    BeaconClient eventClient = component.beaconClientProvider.get();
    KeyCacheStore keyCacheStore = component.keyCacheStoreProvider.get();
    EventStore eventStore = component.eventStoreProvider.get();
    CacheStore cacheStore = component.cacheStoreProvider.get();
    // Groups the scan data source, event store, key cache, beacon store, cache store and beacon
    // cache client into one argument for the use case.
    ScanDeps deps = new ScanDeps(scanDataSource, eventStore, keyCacheStore, beaconStore,
        cacheStore, beaconCacheClient);
    Preconditions.checkNotNull(deps, "Cannot return null from a non-@Nullable component method");

    // Besides ScanDeps, the use case takes the executor, schedulers, main data source, user agent
    // and the TaggedMarker.
    interactor = new SplashUseCase(
        taskExecutor, schedulerHolder,
        dataSource, userAgent,
        deviceStore, deps);

    // Registering last means the observer is added only after interactor exists, which destroy
    // needs.
    this.lifecycle.addObserver(this);
  }

  public void startLoading() {
    SplashUseCase useCase = interactor;
    // The config is built from view values and written straight onto the use case, so it must be
    // set before execute runs.
    EventConfig.Builder config = EventConfig.builder();
    config.iconResId(view.getIconResId());
    config.versionName(view.getVersionName());
    useCase.currentServer = config.build();
    // Each call uses a fresh callback that reports back through handleState.
    interactor.execute(new SplashStateCallback());
  }

  public final void handleState(SplashUseCase.Destination next) {

    // A null value throws NullPointerException, and any Destination not listed leaves the view
    // unchanged.
    switch (next) {
      case REQUEST_SHOW_TUTORIAL:
        view.showTutorial();
        break;

      case REQUEST_WELCOME_UI:
        view.showWelcomeUi();
        break;

      case REQUEST_USHER_UI:
        view.showUsherUi();
    }

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void destroy() {
    // Releases the use case's work when the observed lifecycle is destroyed.
    interactor.dispose();
  }

  /**
   * An inner class, so it can reach view and handleState of its presenter.
   */
  public class SplashStateCallback extends ResultObserver {

    @Override
    public void onFailure(ErrorCodeException hh) {
      // The error is shown as is, with no retry.
      view.showError(hh);
    }

    @Override
    public void onSuccess(Object result) {
      // The result must be a Destination, and anything else throws ClassCastException here.
      SplashUseCase.Destination next = (SplashUseCase.Destination) result;
      handleState(next);
    }
  }
}
