package app.usher;

/**
 * The NTP clock as the query interceptor reads it: TrueTimeClock, which is bound as the
 * RequestListener.
 */
public interface TimeRequestListener {
    long getNtpTime();

    long getNtpTimeSeconds();
}
