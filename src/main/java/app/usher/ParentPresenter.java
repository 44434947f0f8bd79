package app.usher;

/**
 * The beacon monitor service's presenter: {@link ConnectionController} under the names the service
 * reads (its view, the scan it starts, the event use case it sends a confirmed beacon with).
 */
public class ParentPresenter extends ConnectionController {

    public final BeaconCallback view;
    public final ScanBeaconsUseCase scanUseCase;
    public final SendBeaconEventUseCase beaconEventUseCase;

    public ParentPresenter(BeaconCallback view, ScanStateUseCase scanStateUseCase, ScanBeaconsUseCase scanUseCase,
            ProcessBeaconUseCase processUseCase, SendBeaconEventUseCase beaconEventUseCase,
            SyncBeaconConfigUseCase syncUseCase) {
        super(view, scanStateUseCase, scanUseCase, processUseCase, beaconEventUseCase, syncUseCase);
        this.view = view;
        this.scanUseCase = scanUseCase;
        this.beaconEventUseCase = beaconEventUseCase;
    }

    /**
     * The service as the presenter's view: the controller's transport.
     */
    public interface BeaconCallback extends ConnectionController.Transport {
    }

    /**
     * The result of one confirmed beacon's access request, as the controller's retry callback reads it.
     */
    public class BeaconEventObserver extends ConnectionController.RetryCallback {
        public BeaconEventObserver(Route request) {
            super(request);
        }
    }
}
