package app.usher;

/**
 * Formats times for display.
 */
public interface TimeFormatter {

    /**
     * The date of the given time (seconds since the epoch) in the short localized style.
     */
    String formatShortDate(long timeInMillisSinceEpoch);
}
