/*
 * Turns a tracking toggle for a JSON-described request into listener callbacks. Turning it on runs
 * AccessRequestUseCase. Its result, or the failure code 10035, is reported through
 * onRequestUpdated, and a subscription to the timer source then clears the request when that
 * source completes. Turning it off clears the request at once. Any other failure also clears it at
 * once and then reports onSetupFailed with the raw string.
 */
package app.usher;

public class BeaconPermissionController
{

    public BeaconPermissionController(IntervalTimerSource intervaltimersource, AccessRequestUseCase accessrequestusecase, Listener listener1)
    {
        eventBus = intervaltimersource;
        settings = accessrequestusecase;
        listener = listener1;
    }

    /**
     * Reports the update first and then waits on eventBus. boolean1 must be non-null, because it
     * is unboxed.
     */
    public static void completeRequest(BeaconPermissionController beaconpermissioncontroller, Boolean boolean1, JsonModel2 jsonmodel2)
    {
        beaconpermissioncontroller.listener.onRequestUpdated(jsonmodel2, boolean1.booleanValue());
        beaconpermissioncontroller.eventBus.subscribe(beaconpermissioncontroller.new ClearCallback(jsonmodel2));
    }

    public void updateTracking(String s, boolean flag)
    {
        JsonModel2 jsonmodel2 = JsonModel2.fromJson(s);
        if(flag)
        {
            AccessRequestUseCase accessrequestusecase = settings;
            // The raw JSON string becomes the use case's request id before the use case runs.
            accessrequestusecase.requestId = s;
            accessrequestusecase.execute(new ActivateCallback(s, jsonmodel2));
            return;
        } else
        {
            listener.onRequestCleared(jsonmodel2);
            return;
        }
    }

    public final IntervalTimerSource eventBus;
    public final AccessRequestUseCase settings;
    public final Listener listener;

    public class ActivateCallback extends ResultObserver
    {

        @Override
        public void onComplete()
        {
            // Parses the string again instead of reusing jsonRequest, so the listener receives a
            // new JsonModel2.
            listener.onRequestCleared(JsonModel2.fromJson(s));
        }

        @Override
        public void onFailure(ErrorCodeException errorcodeexception)
        {
            // Code 10035 is reported as an update with false and is still cleared later through
            // the timer. Every other code clears the request at once and then reports
            // onSetupFailed.
            if(errorcodeexception.code == 10035)
            {
                BeaconPermissionController.completeRequest(BeaconPermissionController.this, Boolean.valueOf(false), jsonRequest);
                return;
            } else
            {
                listener.onRequestCleared(jsonRequest);
                listener.onSetupFailed(s);
                return;
            }
        }

        @Override
        public final void onSuccess(Object obj)
        {
            Pair2 pair2 = (Pair2)obj;
            BeaconPermissionController.completeRequest(BeaconPermissionController.this, (Boolean)pair2.first, jsonRequest);
        }

        public final String s;
        public final JsonModel2 jsonRequest;


        public ActivateCallback(String s1, JsonModel2 jsonmodel2)
        {
            super();
            s = s1;
            jsonRequest = jsonmodel2;
        }
    }


    public class ClearCallback extends AtomicDisposable
    {

        @Override
        public void onComplete()
        {
            listener.onRequestCleared(jsonRequest);
        }

        @Override
        public void showError(ErrorCodeException errorcodeexception)
        {
            // An error is only logged, so on this path the request is never cleared.
            timber.log.Timber.e(errorcodeexception);
        }

        public final JsonModel2 jsonRequest;


        public ClearCallback(JsonModel2 jsonmodel2)
        {
            super();
            jsonRequest = jsonmodel2;
        }
    }


    public interface Listener
    {

        void onRequestCleared(JsonModel2 jsonmodel2);

        void onRequestUpdated(JsonModel2 jsonmodel2, boolean flag);

        void onSetupFailed(String s);
    }

}
