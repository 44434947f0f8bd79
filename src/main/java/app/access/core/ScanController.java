package app.access.core;

import app.usher.BeaconStateMachine;

/**
 * The states the beacon scan is controlled by.
 */
public final class ScanController {

    private ScanController() {
    }

    /**
     * A scan state the beacon monitor reads, as {@link BeaconStateMachine} emits it.
     */
    public abstract static class State2 extends BeaconStateMachine.ScanConfig {
    }
}
