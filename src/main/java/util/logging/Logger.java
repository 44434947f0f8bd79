package util.logging;

import timber.log.Timber;

/**
 * The log facade the widgets write through: Timber's trees.
 */
public final class Logger {
    public static final Tree tree = new Tree();

    private Logger() {
    }

    public static final class Tree {
        public void log(Throwable t) {
            Timber.e(t);
        }

        public void logFormatted(String message, Object[] args) {
            Timber.d(message, args);
        }
    }
}
