package app.usher;

/**
 * The access result under the name the access session controller compares its status by.
 */
public abstract class AccessOutcome extends StatusMessage2 {
}
