/*
 * Holds the app component and three providers, each created on first use and then reused, all
 * built from a service holder. buildRecorder assembles a KeyListLoader graph by hand from
 * dependencies fetched from the component. It wires a SortedItemLoader into a ListPageLoader, then
 * passes that loader, with the feed and push stores, to the KeyListLoader. The component must be
 * an AppComponent2Impl, because every fetch casts it to that type.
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
    * Each call builds a fresh object graph and caches none of the loaders it creates.
    * getStateHolder and getRequestHandler are each called twice, once for the KeyListLoader and
    * once for the ListPageLoader.
    */
   public final KeyListLoader buildRecorder() {
      TaskExecutor taskExecutor = ((AppComponent2Impl) this.component).getStateHolder();
      f.h.b.a.d.e0.a(taskExecutor, "Cannot return null from a non-@Nullable component method");
      ConfigMarker5 requestHandler = ((AppComponent2Impl) this.component).getRequestHandler();
      f.h.b.a.d.e0.a(requestHandler, "Cannot return null from a non-@Nullable component method");
      RequestListener dbRepository = ((AppComponent2Impl) this.component).getRepository();
      f.h.b.a.d.e0.a(dbRepository, "Cannot return null from a non-@Nullable component method");
      TaskExecutor backgroundExecutor = ((AppComponent2Impl) this.component).getStateHolder();
      f.h.b.a.d.e0.a(backgroundExecutor, "Cannot return null from a non-@Nullable component method");
      ConfigMarker5 pageRequestHandler = ((AppComponent2Impl) this.component).getRequestHandler();
      f.h.b.a.d.e0.a(pageRequestHandler, "Cannot return null from a non-@Nullable component method");
      Router router = ((AppComponent2Impl) this.component).createRouter();
      f.h.b.a.d.e0.a(router, "Cannot return null from a non-@Nullable component method");
      AppMarker statusStore = ((AppComponent2Impl) this.component).getStatusStore();
      f.h.b.a.d.e0.a(statusStore, "Cannot return null from a non-@Nullable component method");
      Callback deviceInfo = ((AppComponent2Impl) this.component).getDeviceInfo();
      f.h.b.a.d.e0.a(deviceInfo, "Cannot return null from a non-@Nullable component method");
      // Built first because ListPageLoader takes it as its last argument.
      SortedItemLoader sortedItemLoader = new SortedItemLoader(statusStore, deviceInfo);
      ListPageLoader listPageLoader = new ListPageLoader(backgroundExecutor, pageRequestHandler, router, sortedItemLoader);
      FeedStore feedStore = ((AppComponent2Impl) this.component).getFeedStore();
      f.h.b.a.d.e0.a(feedStore, "Cannot return null from a non-@Nullable component method");
      PushStore pushStore = ((AppComponent2Impl) this.component).getPushStore();
      f.h.b.a.d.e0.a(pushStore, "Cannot return null from a non-@Nullable component method");

      // The arguments are the first executor and handler, the repository, the page loader, then
      // the feed and push stores.
      return new KeyListLoader(taskExecutor, requestHandler, dbRepository, listPageLoader, feedStore, pushStore);
   }

   /**
    * DoubleCheck.provider wraps each provider so it creates its value once, on the first get, and
    * returns that same value afterwards.
    */
   public LocationRecorderFactory(UsherInternalLocationTrackingService.ServiceHolder paramServiceHolder, AppComponent2 paramAppComponent2) {
      this.component = paramAppComponent2;
      this.serviceProvider = DoubleCheck.provider(new LocationTrackingServiceProvider(paramServiceHolder));
      this.clientProvider = DoubleCheck.provider(new UsherLocationServiceFactory(paramServiceHolder));
      this.configProvider = DoubleCheck.provider(new LocationTrackingFactory(paramServiceHolder));
   }
}
