/*
 * Error-mapping function that passes each incoming Throwable to the pending action flow's rethrow.
 */
package app.usher;

import io.reactivex.functions.Function;

public final class PendingActionErrorRethrower implements Function {
    private final PendingActionFlow flow;

    public PendingActionErrorRethrower(PendingActionFlow pendingActionFlow) {
        this.flow = pendingActionFlow;
    }

    @Override
    public final Object apply(Object obj) {
        // rethrow never returns normally
        this.flow.rethrow((Throwable) obj);
        throw null;
    }
}
