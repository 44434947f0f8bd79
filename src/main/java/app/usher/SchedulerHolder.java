/*
 * Interface with no members of its own that joins UserDataSource, PostExecutionThread and
 * RetrySettings into one type.
 */
package app.usher;

public interface SchedulerHolder extends UserDataSource, PostExecutionThread, RetrySettings {
}
