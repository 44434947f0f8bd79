package app.usher;

/**
 * A clock that reads the current time from the last NTP reading, falling back to the system
 * clock when there is none.
 */
public interface NtpClock {
    long getNtpTime();

    long getNtpTimeSeconds();
}
