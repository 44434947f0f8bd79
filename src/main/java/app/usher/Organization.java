package app.usher;

/**
 * An organisation as the server describes it, either its basic information or a badge record.
 */
public interface Organization {
}
