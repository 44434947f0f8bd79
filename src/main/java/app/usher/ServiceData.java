package app.usher;

/**
 * The beacon monitor as the access code controller takes it: the source of beacon region events.
 */
public interface ServiceData {
}
