package app.usher.core;

/**
 * The main-thread scheduler under the name the restriction and boot paths read.
 */
public interface RequestHandler extends app.usher.ExecutionThread {
}
