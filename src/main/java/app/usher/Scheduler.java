package app.usher;

/**
 * The beacon monitor as the tag sync takes it: the part that schedules the beacon scans.
 */
public interface Scheduler {
}
