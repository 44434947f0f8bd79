package app.usher.core;

/**
 * The background executor under the name the restriction and boot paths read.
 */
public interface StateHolder extends app.usher.TaskExecutor {
}
