/*
 * Declares one call that sends SdkOptions and yields a StatusMessage2.
 */
package app.usher;

public interface EventSink {
    io.reactivex.Single<StatusMessage2> requestAccess(SdkOptions options);
}
