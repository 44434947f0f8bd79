/*
 * Maps an enrollment state to a phone status code: it sets the checker's page to level, loads the
 * state and computes the code. level must be set before createObservable.
 */
package app.usher;

import io.reactivex.Single;

public class PermissionStatusTask extends RetryableObservable<Integer> {
    public PageLoader checker;
    public int level;

    public PermissionStatusTask(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder,
            PageLoader checker) {
        super(taskExecutor, schedulerHolder);
        this.checker = checker;
    }

    @Override
    public Single<Integer> createObservable() {
        PageLoader checker = this.checker;
        checker.page(level);
        return checker.createObservable().map(this::computeStatus);
    }

    public final int computeStatus(EnrollmentState state) {
        // The code is 0 when no phone is required or the phone is enrolled and verified, 1 when a
        // phone is required but not enrolled, and 2 when it is enrolled but not verified.
        int status = 0;
        if (((AbstractOrgConfig) ((BadgeSnapshot) state).orgConfig).phoneNumberRequired) {
            BadgeStatusEntity badgeStatus = (BadgeStatusEntity) ((BadgeSnapshot) state).badgeStatus;
            if (!badgeStatus.phoneNumberEnrolled) {
                status = 1;
            } else if (!badgeStatus.phoneNumberVerified) {
                status = 2;
            }
        }
        return status;
    }
}
