/*
 * Holds what a location tracking service needs and builds its recorder. The constructor wraps
 * three factories built from the service holder in DoubleCheck providers and keeps the app
 * component. buildRecorder pulls executors, request handlers, a repository, stores and device info
 * from that component and checks each one for null. It then nests a SortedItemLoader inside a
 * ListPageLoader inside the KeyListLoader it returns. The alias fields point to the same provider
 * and component objects as the originals, not to copies.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalLocationTrackingService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class LocationRecorderFactory implements UsherInternalLocationTrackingService.TrackingCallback {
   public Provider<LocationTrackingController.TrackingView> clientProvider;

   public Provider<LocationTrackingManager> configProvider;

   public final AppComponent2 component;

   public Provider<UsherInternalLocationTrackingService> serviceProvider;

   /**
    * The same providers and component under the names the tracking service reads them by.
    */
   public Provider<LocationTrackingController.TrackingView> viewProvider;

   /**
    * Same provider object as configProvider, set in the constructor.
    */
   public Provider<LocationTrackingManager> componentDepsProvider;

   /**
    * The same component object as component.
    */
   public final AppComponent2 appComponent;

   /**
    * Assumes the component is an AppComponent2Impl; any other implementation fails with
    * ClassCastException at the first cast. getStateHolder and getRequestHandler are each called
    * twice: one result goes to the KeyListLoader, the other to the ListPageLoader.
    */
   public final KeyListLoader buildRecorder() {
      TaskExecutor taskExecutor = ((AppComponent2Impl) this.component).getStateHolder();
      // A null from the component throws NullPointerException here with this message, so a broken
      // binding fails at build time rather than later inside a loader.
      dagger.internal.Preconditions.checkNotNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
      ConfigMarker5 requestHandler = ((AppComponent2Impl) this.component).getRequestHandler();
      dagger.internal.Preconditions.checkNotNull(requestHandler, "Cannot return null from a non-@Nullable component method");
      RequestListener dbRepository = ((AppComponent2Impl) this.component).getRepository();
      dagger.internal.Preconditions.checkNotNull(dbRepository, "Cannot return null from a non-@Nullable component method");
      TaskExecutor backgroundExecutor = ((AppComponent2Impl) this.component).getStateHolder();
      dagger.internal.Preconditions.checkNotNull(backgroundExecutor, "Cannot return null from a non-@Nullable component method");
      ConfigMarker5 pageRequestHandler = ((AppComponent2Impl) this.component).getRequestHandler();
      dagger.internal.Preconditions.checkNotNull(pageRequestHandler, "Cannot return null from a non-@Nullable component method");
      PageLoader router = ((AppComponent2Impl) this.component).createRouter();
      dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable component method");
      AppMarker statusStore = ((AppComponent2Impl) this.component).getStatusStore();
      dagger.internal.Preconditions.checkNotNull(statusStore, "Cannot return null from a non-@Nullable component method");
      Callback deviceInfo = ((AppComponent2Impl) this.component).getDeviceInfo();
      dagger.internal.Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
      // Order follows dependency only: the sorted loader feeds the page loader, which the key
      // loader wraps together with the feed and push stores.
      SortedItemLoader sortedItemLoader = new SortedItemLoader(statusStore, deviceInfo);
      ListPageLoader listPageLoader = new ListPageLoader(backgroundExecutor, pageRequestHandler, router, sortedItemLoader);
      AccessEventListener feedStore = ((AppComponent2Impl) this.component).getFeedStore();
      dagger.internal.Preconditions.checkNotNull(feedStore, "Cannot return null from a non-@Nullable component method");
      ConfigStore pushStore = ((AppComponent2Impl) this.component).getPushStore();
      dagger.internal.Preconditions.checkNotNull(pushStore, "Cannot return null from a non-@Nullable component method");

      return new KeyListLoader(taskExecutor, requestHandler, dbRepository, listPageLoader, feedStore, pushStore);
   }

   public LocationRecorderFactory(UsherInternalLocationTrackingService.ServiceHolder paramServiceHolder, AppComponent2 paramAppComponent2) {
      this.component = paramAppComponent2;
      // DoubleCheck makes each provider lazy and thread-safe, so the wrapped factory runs at most
      // once and later get() calls reuse its result.
      this.serviceProvider = DoubleCheck.provider(new LocationTrackingServiceProvider(paramServiceHolder));
      this.clientProvider = DoubleCheck.provider(new UsherLocationServiceFactory(paramServiceHolder));
      this.configProvider = DoubleCheck.provider(new LocationTrackingFactory(paramServiceHolder));
      this.viewProvider = clientProvider;
      this.componentDepsProvider = configProvider;
      this.appComponent = paramAppComponent2;
   }
}
