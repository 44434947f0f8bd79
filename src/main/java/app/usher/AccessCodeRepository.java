package app.usher;

/**
 * The beacon access use case's logger: hands each entry on to the app's {@link Callback4}.
 */
public class AccessCodeRepository implements Callback4 {
    public final Callback4 logger;

    public AccessCodeRepository(Callback4 logger) {
        this.logger = logger;
    }

    @Override
    public void verbose(String str) {
        logger.verbose(str);
    }

    @Override
    public void logThrowable(Throwable e) {
        logger.logThrowable(e);
    }

    @Override
    public void warning(String str) {
        logger.warning(str);
    }

    @Override
    public void error(String str) {
        logger.error(str);
    }
}
