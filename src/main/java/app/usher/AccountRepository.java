package app.usher;

/**
 * The post-execution thread under the name the main screen gives it when it builds its use cases.
 */
public interface AccountRepository extends SchedulerHolder {
}
