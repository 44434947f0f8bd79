/*
 * Dagger factory whose get calls getShortIntervalSeconds and then returns the fixed value 300
 * regardless of the result.
 */
package app.usher;

import dagger.internal.Factory;

public final class SessionTimeoutProvider implements Factory {
    public final DurationDefaults sessionManager;

    public SessionTimeoutProvider(DurationDefaults sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object get() {
        sessionManager.getShortIntervalSeconds();
        return 300L;
    }
}
