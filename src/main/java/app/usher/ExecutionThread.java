package app.usher;

/**
 * The main-thread scheduler under the name the single-key widget's presenter takes it by.
 */
public interface ExecutionThread extends SchedulerHolder {
}
