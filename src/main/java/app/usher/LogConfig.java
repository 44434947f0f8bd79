package app.usher;

/**
 * Location update settings as the tracker factory builds them: a UsageCounter whose count is the
 * accuracy, limit the minimum distance in meters and timestamp the minimum update interval in
 * milliseconds.
 */
public abstract class LogConfig extends UsageCounter {

    public abstract static class Builder extends UsageCounter.Builder {

        @Override
        public abstract LogConfig build();
    }
}
