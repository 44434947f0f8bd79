package app.usher;

/**
 * The worker executor under the name the badge card and device screens take it by.
 */
public interface ThreadExecutor extends TaskExecutor {
}
