/*
 * Callable that reports whether the wrapped store has an instance. The marker passed in must be a
 * DriveServerInstanceStore.
 */
package app.usher;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
    private final SessionMarker loader;

    public CallableLoader(SessionMarker sessionMarker) {
        this.loader = sessionMarker;
    }

    @Override
    public final Object call() throws Exception {
        return ((DriveServerInstanceStore) this.loader).hasInstance();
    }
}
