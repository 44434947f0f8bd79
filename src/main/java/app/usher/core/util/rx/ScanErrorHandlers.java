package app.usher.core.util.rx;

import io.reactivex.functions.Consumer;

/**
 * Error handlers for the scanner's subscriptions.
 */
public final class ScanErrorHandlers {

    /**
     * Logs the error and lets the stream end.
     */
    public static final Consumer<Throwable> LOG_ERROR = timber.log.Timber::e;

    private ScanErrorHandlers() {
    }
}
