package app.usher.core;

/**
 * The app logger as the restriction screen's loader takes it.
 */
public interface HttpClient extends app.usher.Callback4 {
}
