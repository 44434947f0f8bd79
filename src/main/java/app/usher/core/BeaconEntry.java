package app.usher.core;

import app.usher.Pair2;
import app.usher.UsherBaseState;

/**
 * One beacon of a beacon list: its key and the state decoded for it.
 */
public class BeaconEntry extends Pair2<String, UsherBaseState> {

    public BeaconEntry(String key, UsherBaseState state) {
        super(key, state);
    }
}
