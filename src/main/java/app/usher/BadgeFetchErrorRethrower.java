/*
 * Error-mapping function that passes any incoming Throwable to the badge fetch task's
 * rethrowAsApiError.
 */
package app.usher;

import i.c.h0.Function;

public final class BadgeFetchErrorRethrower implements Function {
    private final BadgeFetchTask errorHandler;

    public BadgeFetchErrorRethrower(BadgeFetchTask badgeFetchTask) {
        this.errorHandler = badgeFetchTask;
    }

    @Override
    public final Object apply(Object obj) {
        // rethrowAsApiError never returns normally
        this.errorHandler.rethrowAsApiError((Throwable) obj);
        throw null;
    }
}
