package app.usher.core;

/**
 * The main-thread scheduler under the name the location condition screen reads.
 */
public interface ObserveScheduler extends app.usher.SchedulerHolder {
}
