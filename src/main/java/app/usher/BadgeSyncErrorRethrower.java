/*
 * Error-mapping function that hands each incoming Throwable to the badge sync task's onFetchError.
 */
package app.usher;

import i.c.h0.Function;

public final class BadgeSyncErrorRethrower implements Function {
    private final BadgeSyncTask2 task;

    public BadgeSyncErrorRethrower(BadgeSyncTask2 badgeSyncTask2) {
        this.task = badgeSyncTask2;
    }

    @Override
    public final Object apply(Object obj) {
        // onFetchError never returns normally
        this.task.onFetchError((Throwable) obj);
        throw null;
    }
}
