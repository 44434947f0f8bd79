package app.usher.core;

/**
 * The background executor under the name the location condition screen reads.
 */
public interface SubscribeScheduler extends app.usher.TaskExecutor {
}
