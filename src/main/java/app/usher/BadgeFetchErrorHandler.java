package app.usher;

/**
 * The error step of a badge fetch: hands the error to the task, which rethrows it as an API error.
 */
public final class BadgeFetchErrorHandler implements io.reactivex.functions.Function<Throwable, EnrollmentState> {
    public final BadgeFetchTask task;

    public BadgeFetchErrorHandler(BadgeFetchTask task) {
        this.task = task;
    }

    @Override
    public EnrollmentState apply(Throwable throwable) {
        return task.rethrowAsApiError(throwable);
    }
}
