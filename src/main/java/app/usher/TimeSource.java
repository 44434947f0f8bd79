package app.usher;

/**
 * The NTP-based clock as the push classifier and the item validator reach it (TrueTimeClock).
 */
public interface TimeSource {
    long getNtpTimeSeconds();
}
