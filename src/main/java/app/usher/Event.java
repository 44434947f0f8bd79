package app.usher;

/**
 * The one value the beacon state machine's triggers carry: only the fact of a change matters.
 */
public final class Event {
    public static final Event instance = new Event();

    private Event() {
    }
}
