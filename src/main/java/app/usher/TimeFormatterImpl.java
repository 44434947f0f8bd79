package app.usher;

/**
 * The time formatter under the name the badge detail mapper casts to; {@link DateTimeSetup} does
 * the work.
 */
public interface TimeFormatterImpl extends TimeFormatter {
}
