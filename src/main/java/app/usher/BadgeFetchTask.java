/*
 * Fetches a badge's enrollment state from the server. buildRequest picks an Outcome for the
 * input's org through the policy, and fetchBadges sends the scanned raw content with that
 * outcome's org and badge ids, then converts the reply through the location resolver. input must
 * hold a BadgeMessage before the Single is subscribed, since both steps read it at that point.
 * Errors go to the handler built around this task, and rethrowAsApiError turns any failure into an
 * ErrorCodeException.
 */
package app.usher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.CompositeException;

import java.util.List;

public class BadgeFetchTask extends RetryableObservable<EnrollmentState> {
    public BadgeItem input;
    public PlaceholderMarker repository;
    public DefaultSelector policy;

    public BadgeFetchTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            PlaceholderMarker repository, DefaultSelector policy) {
        super(taskExecutor, schedulerHolder);
        this.repository = repository;
        this.policy = policy;
    }

    @Override
    public Single<EnrollmentState> createObservable() {
        // fromCallable defers policy.select until subscription, so input is read at subscribe
        // time, not here.
        return Single.fromCallable(this::buildRequest)
                .flatMap(this::fetchBadges);
    }

    public final SingleSource<EnrollmentState> fetchBadges(Outcome outcome) {
        PlaceholderMarker repository = this.repository;
        String rawContent = ((BadgeMessage) this.input).rawContent;
        // The org id comes from the selected outcome's org config, not from the input's own orgId
        // field, and the same value is reused when the response is converted.
        int orgId = ((UsherCodeConfig) ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).orgUi).orgId;
        int badgeId = ((BadgeSnapshot) ((BadgeModel2) outcome).badgeEntity).badgeId;
        LocationResolver resolver = (LocationResolver) repository;
        return resolver.apiProvider.get().fetch(rawContent, orgId, badgeId)
                .map(response -> resolver.unwrapResponse(response))
                .map(entity -> resolver.toEnrollmentState(orgId, (CredentialEntity) entity))
                .onErrorReturn(new BadgeFetchErrorHandler(this));
    }

    /**
     * Never returns normally: it throws the ErrorCodeException it finds, or a new one with code
     * 10010 when none is found.
     */
    public final EnrollmentState rethrowAsApiError(Throwable e) {
        ErrorCodeException errorCodeException = null;
        if (e instanceof ErrorCodeException) {
            errorCodeException = (ErrorCodeException) e;
        } else if (e instanceof CompositeException) {
            List<Throwable> eachException = ((CompositeException) e).getExceptions();
            // Scans the wrapped exceptions from the end, so when several ErrorCodeExceptions are
            // combined the last one in the list wins; for example, [IOException, A, B] throws B.
            for (int i = eachException.size() - 1; i >= 0; --i) {
                Throwable currentException = eachException.get(i);
                if (currentException instanceof ErrorCodeException) {
                    errorCodeException = (ErrorCodeException) currentException;
                    break;
                }
            }
        }

        if (errorCodeException != null) {
            throw errorCodeException;
        }
        throw new ErrorCodeException(10010);
    }

    public final Outcome buildRequest() {
        return policy.select(((BadgeMessage) this.input).orgId);
    }
}
