package app.usher;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with public, unsynchronized fields. pending starts empty, the references start
 * null and the times start at 0.
 */
public class ScanState {
    public Pair2<Integer, Integer> range;
    public ComparableValue lastBeacon;
    public List<ComparableValue> pending = new ArrayList<>();
    public long startTime;
    public long endTime;
    /**
     * When a fingerprint verification last succeeded, in NTP seconds.
     */
    public long lastSyncTime;
    /**
     * The badge page last selected: its position and the badge's orgId. selectedPage holds the
     * same pair under the name the badge presenter reads.
     */
    public Pair2<Integer, Integer> selection;
    public Pair2<Integer, Integer> selectedPage;

    /**
     * When the passcode was last entered or set (NTP time in seconds); 0 after a passcode
     * reset.
     */
    public long passcodeEnabled;

    public ComparableValue getLastBeacon() {
        return lastBeacon;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRange(Pair2<Integer, Integer> range) {
        this.range = range;
    }

    /**
     * The favourite-keys widget's open group key, shown with its resources; null shows the list.
     */
    public ComparableValue beacon;

    public ComparableValue getBeacon() {
        return beacon;
    }
}
