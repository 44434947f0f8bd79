package app.usher;

public interface RequestListener extends AppSettings, Settings2 {

    /**
     * The NTP-corrected time in seconds, as TrueTimeClock gives it.
     */
    long getNtpTimeSeconds();
}
