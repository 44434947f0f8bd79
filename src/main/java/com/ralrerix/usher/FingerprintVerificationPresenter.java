/*
 * Runs the fingerprint flow. onLoad asks verifyRequest, keyed by the view's badge id, whether
 * fingerprint is enabled; if it is not, the user goes to the passcode screen, and if it is,
 * statusRequest starts a scan. Each scan result disposes the status stream, updates the view, and
 * starts scanRequest as a timer whose delay depends on the outcome. When the timer completes,
 * AuthStatusCallback finishes with success, cancels on a fatal failure, or scans again. A
 * non-fatal failure therefore loops through scan, error, delay and scan until the outcome is
 * success or fatal.
 */
package com.ralrerix.usher;

import app.usher.AbstractIdentity;
import app.usher.FingerprintVerificationResult;
import app.usher.IntervalTimerSource;
import app.usher.ReadinessViewModel;
import app.usher.UpdateObserver;

public class FingerprintVerificationPresenter extends BasePresenter {
    public final FingerprintView view;
    public final IntervalTimerSource scanRequest;
    public final ReadinessViewModel verifyRequest;
    public final UpdateObserver statusRequest;

    public FingerprintVerificationPresenter(FingerprintView view, IntervalTimerSource scanRequest, UpdateObserver statusRequest, ReadinessViewModel verifyRequest) {
        // All three tasks are also handed to the base presenter.
        super(view, scanRequest, verifyRequest, statusRequest);
        this.view = view;
        this.scanRequest = scanRequest;
        this.statusRequest = statusRequest;
        this.verifyRequest = verifyRequest;
    }

    @Override
    public void onLoad() {
        // The badge id is written into flags before execute, because the task reads it when it
        // runs.
        verifyRequest.flags = view.getBadgeId();
        verifyRequest.execute(new FingerprintEnabledCallback());
    }

    /**
     * Starts a scan pass; it is called both after the enabled check and for every retry after a
     * non-fatal failure.
     */
    public final void checkStatus() {
        statusRequest.execute(new ScanCallback());
    }

    public class FingerprintEnabledCallback extends SingleCallback {
        @Override
        public void onSuccess(Object enabled) {
            if ((Boolean) enabled) {
                checkStatus();
                return;
            }

            view.openPasscode();
        }
    }

    public class ScanCallback extends ObservableCallback {
        @Override
        public void onNext(Object pair) {
            final AbstractIdentity result = (AbstractIdentity) pair;
            // The status stream is disposed on its first result, so a retry has to start it again
            // through checkStatus.
            statusRequest.dispose();
            final FingerprintVerificationResult verificationResult = (FingerprintVerificationResult) result;
            if (verificationResult.success) {
                view.showSuccess();
            } else {
                view.showError(result.readKey());
            }

            // Success is checked first, so a result marked both success and fatal uses the success
            // delay. With this activity the delay would be 1300 ms, against 2400 for fatal and
            // 1600 otherwise.
            final int delay;
            if (verificationResult.success) {
                delay = view.getSuccessDelay();
            } else if (verificationResult.fatal) {
                delay = view.getLockedDelay();
            } else {
                delay = view.getErrorDelay();
            }

            // The delay must be set before execute. The callback keeps the result so the outcome
            // can be acted on when the timer completes.
            scanRequest.setIntervalMillis(delay);
            scanRequest.execute(new AuthStatusCallback(result));
        }

        @Override
        public void onStart() {
            // Runs at the start of each scan pass, so the prompt replaces any earlier error
            // styling.
            view.showTouchPrompt();
        }
    }

    /**
     * Holds the scan result across the delay and decides what to do once the timer finishes.
     */
    public class AuthStatusCallback extends ErrorOnlyCallback {
        public final AbstractIdentity result;

        public AuthStatusCallback(AbstractIdentity result) {
            this.result = result;
        }

        @Override
        public void onComplete() {
            // Uses the same order as the delay choice: success first, then fatal, then a new scan.
            if (((FingerprintVerificationResult) this.result).success) {
                view.finishWithSuccess();
            } else if (((FingerprintVerificationResult) this.result).fatal) {
                view.finishWithCancel();
            } else {
                checkStatus();
            }
        }
    }

    public interface FingerprintView extends PresenterView {
        int getBadgeId();

        void showTouchPrompt();

        void showError(String errorMsg);

        void showSuccess();

        void finishWithSuccess();

        void finishWithCancel();

        /**
         * delay before scanning again after a failed scan
         */
        int getErrorDelay();

        /**
         * delay before finishing after a successful scan
         */
        int getSuccessDelay();

        /**
         * delay before cancelling after a fatal scan failure
         */
        int getLockedDelay();

        /**
         * opens passcode validation
         */
        void openPasscode();
    }
}
