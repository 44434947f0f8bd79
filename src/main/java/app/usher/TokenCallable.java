/*
 * Callable that reads the DriveServerInstanceStore instance at call time, letting callers defer
 * the read to a scheduler.
 */
package app.usher;

import java.util.concurrent.Callable;

public final class TokenCallable implements Callable {

    private final SessionMarker source;

    public TokenCallable(SessionMarker source) {
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        return ((DriveServerInstanceStore) this.source).readInstance();
    }
}
