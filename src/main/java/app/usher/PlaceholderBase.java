package app.usher;

/**
 * Declares no members; subclasses supply all state and behaviour.
 */
public abstract class PlaceholderBase {}
