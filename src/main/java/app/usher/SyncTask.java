/*
 * Answers one inbox notification and mirrors the answer into local storage. Callers must pass the
 * notification JSON to parseItem before subscribing to buildCompletable. The resulting chain may
 * first hand the server URL to a consumer, then fetches and validates a result for the badge, then
 * runs saveItem. saveItem sends the reply and moves the matching notification from the badge's
 * next-page list into a new message on its first-page list, blocking the subscribing thread.
 */
package app.usher;

import java.io.IOException;
import java.util.List;

public class SyncTask extends CompletableUseCase {

   public final ActionValidator notifier;

   /**
    * Set by parseItem and read as an InboxEntity by every later step; it is null until parseItem
    * runs.
    */
   public JsonModel item;

   public final PresenterDependencies context;

   public final IdentifierValidator validator;

   public final ItemOutcomeUseCase repository;

   public final NotificationCache store;

   public SyncTask(TaskExecutor subscribeScheduler, ConfigMarker5 observeScheduler, ItemOutcomeUseCase syncUserPushNotificationUseCase, IdentifierValidator pushNotificationInteractor, ActionValidator pushNotificationNotifier, NotificationCache cache, PresenterDependencies factory) {
      super(subscribeScheduler, observeScheduler);
      this.repository = syncUserPushNotificationUseCase;
      this.validator = pushNotificationInteractor;
      this.context = factory;
      this.notifier = pushNotificationNotifier;
      this.store = cache;
   }

   /**
    * Returns this so it can be chained into buildCompletable. A JSON read failure comes out as an
    * unchecked RuntimeException.
    */
   public SyncTask parseItem(String paramString) {
      try {
         this.item = (JsonModel) JsonModel.typeAdapter().fromJson(paramString);
         return this;
      } catch (IOException iOException) {

         throw new RuntimeException(iOException);
      }
   }

   @Override
   public io.reactivex.Completable buildCompletable() {
      io.reactivex.Completable completable2,completable1;

      boolean bool = false;

      // A notification id of Integer.MIN_VALUE means there is nothing to answer, so the
      // Completable completes at once with no network or storage work.
      if (((InboxEntity)this.item).notificationId == -2147483648) {
         bool = true;
      }

      if (bool) {
         completable2=io.reactivex.Completable.complete();
      }else{
         String str = ((InboxEntity)this.item).serverUrl;

         if (str == null) {
            completable1 = syncRemote();
         } else {
            // With a URL present, UserNameConsumer receives it on subscription before the sync
            // starts; an error there skips syncRemote.
            completable1 = (io.reactivex.Single.just(str).doOnSuccess(new UserNameConsumer(this)).ignoreElement()).andThen(syncRemote());
         }

         completable2=completable1;
      }
      return completable2;

   }

   public final io.reactivex.Completable syncRemote() {
      // The badge index is set when the Completable is built, not when it is subscribed. saveItem
      // runs only after the fetch succeeds.
      this.repository.withIndex(((InboxEntity)this.item).badgeId);
      return this.repository.createObservable().doOnSuccess(this::handleResult).ignoreElement().andThen(io.reactivex.Completable.fromAction(this::saveItem));
   }

   public final void handleResult(Outcome paramOutcome) {
      this.notifier.validate(paramOutcome, false);
   }

   public final void saveItem() {

      String str = ((InboxEntity)this.item).option;
      this.store.cacheItem(this.item);
      List<String> list = ((InboxEntity)this.item).optionList;

      PresenterDependencies factory = this.context;
      int badgeId = ((InboxEntity)this.item).badgeId;
      int notificationId = ((InboxEntity)this.item).notificationId;
      // Integer.MIN_VALUE marks an item with no option list. A list lacking the chosen option
      // gives -1 from indexOf, which still takes the branch that sends an index. For example,
      // options [a, b] with choice b give 1.
      int optionIndex =-2147483648;
      if (list != null) {
         optionIndex=list.indexOf(str);
      }

      PolicyLoader sync=factory.router;
      sync.setParams(badgeId,false);
      sync.createObservable().ignoreElement().blockingAwait();

      if(optionIndex != -2147483648){
         Listener4 listener=factory.ownerPresenter;
         AppPreferences appPreferences = (AppPreferences)factory.userConfig;
         String deviceUuid = appPreferences.getDeviceUuid();
         OwnerPresenter presenter = (OwnerPresenter) listener;
         presenter.serviceProvider.get().reply(deviceUuid, badgeId, notificationId, optionIndex, badgeId).map(value -> presenter.handleResponse(value)).ignoreElement().blockingAwait();
      }else{
         Listener4 listener=factory.ownerPresenter;
         AppPreferences appPreferences = (AppPreferences)factory.userConfig;
         String deviceUuid = appPreferences.getDeviceUuid();
         OwnerPresenter presenter = (OwnerPresenter) listener;
         presenter.serviceProvider.get().reply(deviceUuid, badgeId, notificationId, badgeId).map(value -> presenter.handleResponse(value)).ignoreElement().blockingAwait();
      }
      EventFilter eventFilter = factory.viewFactory;

      RoomDataSource dataSource = (RoomDataSource) eventFilter.eventSource;
      List<JsonModel> rawData = (List) dataSource.loadNextPage(badgeId).blockingGet();
      JsonModel jsonModel = (JsonModel) io.reactivex.Observable.just(rawData)
              .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
              .filter((io.reactivex.functions.Predicate<JsonModel>) value -> eventFilter.matches(notificationId, value))
              .singleOrError().blockingGet();


      rawData.remove(jsonModel);
      dataSource.dispatchPage(badgeId, rawData);

      List<JsonModel> data = (List) ((RoomDataSource)eventFilter.eventSource).loadFirstPage(badgeId)
              .blockingGet();
      // The new message keeps the original creation time, adds the current NTP time in seconds,
      // and records the chosen option.
      long millis = ((TrueTimeClock)eventFilter.channel).getNtpTimeSeconds();
      InboxEntity entity = (InboxEntity) jsonModel;
      NotificationMessage2 event =new NotificationMessage2(entity.notificationId,
              entity.badgeId,
              entity.createdTime, millis, entity.message,
              entity.optionList,
              str,
              entity.serverUrl,
              entity.senderEntity);
      data.add(event);
      ((RoomDataSource)eventFilter.eventSource).dispatchItems(badgeId, data,false);
   }
}
