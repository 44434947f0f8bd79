/*
 * Recovers badges either from a recovery code or from a deep link, then stores and expands them.
 * createObservable picks the path: a code set through setCode goes straight to the two-way or
 * one-way recovery call, and otherwise the deep link is parsed and its type decides. Both recovery
 * chains end in collectBadges, which saves every returned model under the current server URL and
 * then loads each badge's details into one list.
 */
package app.usher;

import java.util.List;

public class BadgeRecoveryTask extends RetryableObservable<List<EnrollmentState>> {
   public String badgeCode;
   public boolean oneWay;
   public String deeplink;
   public final ItemLoader2 deviceState;
   public final MarkerInterface recoveryRepository;
   public final SessionResponseHandler logger;
   public final DeepLinkParser deeplinkParser;

   /**
    * Returns this so a caller can chain straight on; a null code throws at once instead of leaving
    * createObservable to take the deep-link path.
    */
   public BadgeRecoveryTask setCode(String code, boolean oneWay) {
      if (code == null) {
         throw new RuntimeException("Invalid Badge Recovery Code");
      } else {
         this.badgeCode = code;
         this.oneWay = oneWay;
         return this;
      }
   }

   public final SyncedKeyLoader badgeSource;
   public final SessionBundle badgeStore;

   public final BadgeItem parseDeeplink() {
      return this.deeplinkParser.parse(this.deeplink);
   }

   public final void storeBadges(Pair2<BeaconEvent, List<DefaultSettings>> result) {
      this.logger.handle(result.first);
      SessionBundle badgeStore = this.badgeStore;
      List<DefaultSettings> models = result.second;

      // The server URL comes from the store's current token; the casts assume these concrete
      // types.
      String serverUrl = ((ServerConfig2)((ServerTokenRepository)badgeStore.store)
              .getCurrentToken())
              .serverUrl;

      // A null or empty model list, or a missing URL, throws IllegalArgumentException, and because
      // this runs in doOnSuccess that fails the whole Single.
      if (models != null && models.size() != 0 && serverUrl != null) {
         for (DefaultSettings model : models) {
            badgeStore.cache.save(serverUrl, model);
         }

      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public io.reactivex.Single<List<EnrollmentState>> createObservable() {
      String code = this.badgeCode;
      if (code != null)
         return this.oneWay ? this.recoverOneWay(code) : this.recoverBadge(code);

      // fromCallable defers parsing until subscription, so a parse exception becomes an error of
      // the Single.
      return io.reactivex.Single.fromCallable(this::parseDeeplink)
              .flatMap(this::handleDeeplink);
   }

   public final List<DefaultSettings> extractBadges(Pair2<BeaconEvent, List<DefaultSettings>> result) {
      return result.second;
   }

   public final io.reactivex.Observable<EnrollmentState> fetchBadges(DefaultSettings model) {
      SyncedKeyLoader badgeSource = this.badgeSource;

      int id = ((BadgeIdOrgIdEntity) model).badgeId;

      // The badge id is written onto the shared badgeSource just before createObservable, so these
      // two steps must stay together and in this order.
      badgeSource.retryCount = id;

      return badgeSource.createObservable()
              .toObservable()
              .onErrorResumeNext(io.reactivex.Observable.empty());
   }

   public final io.reactivex.SingleSource<List<EnrollmentState>> collectBadges(io.reactivex.Single<Pair2<BeaconEvent, List<DefaultSettings>>> source) {
      return source
              .doOnSuccess(this::storeBadges)
              .map(this::extractBadges)
              .flattenAsObservable(ListCaster4.INSTANCE)
              .flatMap((io.reactivex.functions.Function<DefaultSettings, io.reactivex.Observable<EnrollmentState>>) this::fetchBadges)
              .toList();
   }

   public final io.reactivex.Single<List<EnrollmentState>> handleDeeplink(BadgeItem item) {
      // Types 1001 and 1002 pass the message's extra to the two-way and one-way recovery; 1003
      // never yields badges and always ends in an error.
      switch (((BadgeMessage) item).type) {
         case 1001:
            return this.recoverBadge(((BadgeMessage) item).extra);
         case 1002:
            return this.recoverOneWay(((BadgeMessage) item).extra);
         case 1003:
            int orgId = ((BadgeMessage) item).orgId;
            ItemLoader2 deviceState = this.deviceState;
            deviceState.itemId = orgId;
            // blockingGet waits for the organisation record on whatever thread is running
            // handleDeeplink.
            OrgBasicEntity org = (OrgBasicEntity) deviceState.createObservable().blockingGet();
            if (org.requireLogin) {
               // Passes the org id as a string, so orgId 42 becomes "42"; when login is not
               // required, 10031 is emitted without it.
               return io.reactivex.Single.error(new ErrorCodeException(10030, String.valueOf(orgId)));
            }

            return io.reactivex.Single.error(new ErrorCodeException(10031));
         default:
            // Any other type throws here; inside flatMap this becomes an error of the returned
            // Single.
            throw new RuntimeException("Invalid Deeplink:" + this.deeplink);
      }
   }

   public final io.reactivex.Single<List<EnrollmentState>> recoverBadge(String badgeCode) {
      BadgeRecoveryService service = (BadgeRecoveryService) this.recoveryRepository;
      // The response is processed, processed again in doOnSuccess, validated, and then turned into
      // a pair of log event and badge models for collectBadges.
      return service.apiProvider.get().fetchRecovery(badgeCode)
              .map(response -> service.process(response))
              .doOnSuccess(response -> {
                 service.process(response);
              })
              .doOnSuccess(response -> {
                 service.validate(response);
              })
              .map(response -> service.toBadgeResult((AuthToken2) response))
              .compose(this::collectBadges);
   }

   public final io.reactivex.Single<List<EnrollmentState>> recoverOneWay(String badgeCode) {
      BadgeRecoveryService service = (BadgeRecoveryService) this.recoveryRepository;
      // Unlike recoverBadge, validation runs first and its result goes through
      // RecoveryResponseMapper before it is processed.
      return service.apiProvider.get().fetchOneWayRecovery(badgeCode)
              .map(response -> service.validate(response))
              .map(new RecoveryResponseMapper(service))
              .doOnSuccess(response -> {
                 service.process(response);
              })
              .map(response -> service.toBadgeResult((AuthToken) response))
              .compose(this::collectBadges);
   }

   public BadgeRecoveryTask(TaskExecutor taskExecutor,
                            SchedulerHolder schedulerProvider,
                            ItemLoader2 deviceState,
                            MarkerInterface recoveryRepository,
                            SyncedKeyLoader badgeSource,
                            SessionResponseHandler logger,
                            DeepLinkParser deeplinkParser,
                            SessionBundle badgeStore) {
      super(taskExecutor, schedulerProvider);
      this.deviceState = deviceState;
      this.recoveryRepository = recoveryRepository;
      this.logger = logger;
      this.badgeSource = badgeSource;
      this.deeplinkParser = deeplinkParser;
      this.badgeStore = badgeStore;
   }
}
