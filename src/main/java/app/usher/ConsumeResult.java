package app.usher;

/**
 * The outcome of consuming scanned data, as the data consumer routes it (AccessResult).
 */
public abstract class ConsumeResult extends AccessOutcome {
}
