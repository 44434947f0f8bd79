/*
 * Groups an event store, a records repository and a delegating repository into one immutable
 * holder.
 */
package app.usher;

public class AccessScanContext {
    public final EventStore sessionStore;
    public final DelegatingRepository accessPolicy;
    public final RecordsRepository scanner;

    /**
     * The scanner comes before the access policy here, unlike the field order, so callers must
     * pass arguments in this order.
     */
    public AccessScanContext(EventStore sessionStore,
                             RecordsRepository scanner,
                             DelegatingRepository accessPolicy) {
        this.sessionStore = sessionStore;
        this.accessPolicy = accessPolicy;
        this.scanner = scanner;
    }
}
