/*
 * Validates a badge code. The code and the host activity's code length go into the validation
 * task. Success opens the validation result screen with the returned enrollment state. A failure
 * with error code 645 opens the invalid-code screen, and any other failure reaches the view's
 * error display. The view must be a BadgeCodeFragment whose activity implements CodeHost.
 */
package com.ralrerix.usher;

import com.ralrerix.usher.feature.action.consumer.ShowInvalidCodeActivity;
import com.ralrerix.usher.feature.badge.validation.BadgeValidationResultActivity;

import app.usher.BadgeCodeFragment;
import app.usher.EnrollmentState;
import app.usher.ErrorCodeException;
import app.usher.FetchRegionUseCase;

public class BadgeValidationPresenter extends BasePresenter {
    public BadgeValidationView view;
    public FetchRegionUseCase validationUseCase;

    public BadgeValidationPresenter(
            BadgeValidationView view,
            FetchRegionUseCase validationUseCase) {
        super(view, validationUseCase);
        this.view = view;
        this.validationUseCase = validationUseCase;
    }

    public void validateCode(String code) {
        hideProgressView();
        // Both the view and its host activity are cast without a check, so a host that does not
        // implement CodeHost throws here.
        BadgeCodeFragment.CodeHost codeHost = (BadgeCodeFragment.CodeHost) ((BadgeCodeFragment) view).getActivity();
        // The task takes the code length in regionId and the code in deviceUuid, and both must be
        // set before execute.
        validationUseCase.regionId = codeHost.getCodeLength();
        validationUseCase.deviceUuid = code;
        validationUseCase.execute(new ValidationCallback());
    }

    public final boolean handleInvalidCode(Throwable error) {
        // Only an ErrorCodeException with code 645 counts; any other throwable returns false and
        // starts nothing.
        boolean isInvalidCode = error instanceof ErrorCodeException
                && ((ErrorCodeException) error).code == 645;
        if (isInvalidCode) {
            androidx.fragment.app.Fragment fragment = (BadgeCodeFragment) view;
            fragment.startActivity(ShowInvalidCodeActivity.createIntent(fragment.getActivity()), null);
        }
        return isInvalidCode;
    }

    public class ValidationCallback extends SingleCallback<EnrollmentState> {
        @Override
        public void onFailure(ErrorCodeException error) {
            showProgressView();
            // A 645 failure ends here without calling onError, so the invalid-code screen is its
            // only feedback.
            if (!handleInvalidCode(error)) {
                showProgressView();
                BadgeValidationPresenter.this.onError(error);
            }
        }

        @Override
        public void onSuccess(EnrollmentState result) {
            showProgressView();
            androidx.fragment.app.Fragment fragment = (BadgeCodeFragment) view;
            // The returned state travels inside the intent built by
            // BadgeValidationResultActivity.createIntent.
            fragment.startActivity(BadgeValidationResultActivity.createIntent(fragment.getActivity(), result), null);
        }
    }

    public interface BadgeValidationView extends PresenterView {
    }
}
