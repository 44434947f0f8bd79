/*
 * Handles one pushed request string. It parses the string, checks the server URL, validates the
 * session for the badge, and then sends the request to a task chosen by notification type. The
 * task's approval flag is paired with the client name. requestId must be set before
 * createObservable is called, because Single.just captures its value at that moment. A null
 * requestId throws at once, before any subscriber sees it.
 */
package app.usher;

import io.reactivex.Single;

public class AccessRequestUseCase extends RetryableObservable<Pair2<Boolean, String>> {
    public final ItemOutcomeUseCase sessionStore;
    public final ActionValidator authRepo;
    public final BooleanTaskObservable pollStore;
    public final AccessRequestTask statusStore;
    public final DeviceRegistrationAction resultStore;
    public final IdentifierValidator eventSender;
    public String requestId;

    public AccessRequestUseCase(TaskExecutor executor, ConfigMarker5 configMarker,
                                ItemOutcomeUseCase sessionStore, ActionValidator authRepo,
                                AccessRequestTask statusStore,
                                BooleanTaskObservable pollStore,
                                DeviceRegistrationAction resultStore, IdentifierValidator eventSender) {
        super(executor, configMarker);
        this.sessionStore = sessionStore;
        this.authRepo = authRepo;
        this.statusStore = statusStore;
        this.pollStore = pollStore;
        this.resultStore = resultStore;
        this.eventSender = eventSender;
    }

    public final JsonModel2 parseRequest(String request) {
        return JsonModel2.fromJson(request);
    }

    public final void saveStatus(JsonModel2 request) {
        // The parsed model must be a PushNotificationEntity. A ClassCastException here, or in the
        // later casts, fails the Single.
        eventSender.checkExists(((PushNotificationEntity) request).serverUrl);
    }

    public final void saveSession(JsonModel2 request) {
        sessionStore.withIndex(((PushNotificationEntity) request).badgeId);
        // Blocks the subscribing thread until the session lookup finishes. A lookup error is
        // rethrown and fails the chain before any routing happens.
        Outcome session = sessionStore.createObservable().blockingGet();
        authRepo.validate(session, false);
    }

    public final Single<Pair2<Boolean, String>> routeEvent(JsonModel2 request) {
        PushNotificationEntity notification = (PushNotificationEntity) request;
        Single<Boolean> observable;
        // Types 100003 and 100005 share one path, and its status value is discarded and reported
        // as approved. Any other unlisted type throws inside flatMap, so the Single fails rather
        // than the caller.
        switch (notification.type) {
            case 100003:
            case 100005:
                statusStore.withBadge(request);
                observable = statusStore.createObservable()
                        .map((status) -> true);
                break;
            case 100004:
                pollStore.state = request;
                observable = pollStore.createObservable();
                break;
            case 100007:
                resultStore.request = request;
                // The completable carries no value, so completion is reported as approved.
                observable = resultStore.createObservable()
                        .andThen(Single.just(true));
                break;
            default:
                throw new RuntimeException("Unsupported type : " + notification.type);
        }
        // For example, type 100004 with a poll result of false emits the pair (false, clientName).
        return observable.map((approved) -> new Pair2<>(approved, notification.clientName));
    }

    @Override
    public Single<Pair2<Boolean, String>> createObservable() {
        return Single.just(requestId).map(this::parseRequest)
                .doOnSuccess(this::saveStatus)
                .doOnSuccess(this::saveSession)
                .flatMap(this::routeEvent);
    }

}
