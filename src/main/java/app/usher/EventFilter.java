/*
 * Holds a channel and an event source and tests whether an inbox entry's notification id equals a
 * given action number.
 */
package app.usher;

public class EventFilter {
    public final RequestListener channel;
    public final AccessCallback eventSource;

    public EventFilter(RequestListener channel, AccessCallback eventSource) {
        this.channel = channel;
        this.eventSource = eventSource;
    }

    public boolean matches(int action, JsonModel target) {
        return ((InboxEntity) target).notificationId == action;
    }
}
