/*
 * Drives the four-digit passcode keypad. Once four digits are in, the fragment calls
 * onPasscodeEntered. The presenter then picks a use case by the host's passcode state, sets that
 * use case's passcode field and executes it with an inner callback that reports back to the
 * fragment. Verification results come back as a pair of a success flag and a failed-attempt count.
 * handleValidationResult turns that pair into a retry message, a chances-left warning, a switch to
 * new-passcode entry, or a passcode reset once ten attempts have failed. Every use of the view
 * casts it to PasscodeValidationFragment, so the presenter works only with that fragment.
 */
package com.ralrerix.usher;

import app.resources.R;
import app.usher.AtomicDisposable;
import app.usher.ErrorCodeException;
import app.usher.PasscodeResetPresenter;
import app.usher.PasscodeSaver;
import app.usher.PasscodeVerifier;
import app.usher.Pair2;
import app.usher.SavePasscodeUseCase;

/**
 * Passcode entry presenter.
 */
public class PasscodePresenter extends BasePresenter {

    public final PasscodeView view;

    public PasscodePresenter(PasscodeView passcodeView, PasscodeResetPresenter resetUseCase,
                             PasscodeVerifier verifyUseCase, PasscodeSaver changeUseCase,
                             SavePasscodeUseCase saveUseCase) {
        super(passcodeView, resetUseCase, verifyUseCase, changeUseCase, saveUseCase);
        this.view = passcodeView;
        // The field names differ from the parameter names. setPasscodeUseCase holds the verifier
        // used by submitPasscode, validatePasscodeUseCase holds the save use case for a first-time
        // passcode, and changePasscodeUseCase holds the saver used when replacing a passcode.
        this.setPasscodeUseCase = verifyUseCase;
        this.validatePasscodeUseCase = saveUseCase;
        this.changePasscodeUseCase = changeUseCase;
        this.resetPasscodeUseCase = resetUseCase;
    }

    public final PasscodeVerifier setPasscodeUseCase;
    public final PasscodeSaver changePasscodeUseCase;
    public final SavePasscodeUseCase validatePasscodeUseCase;
    public final PasscodeResetPresenter resetPasscodeUseCase;


    // Passcode states of the host: 1 sets a new passcode, 2 validates the current one,
    // 3 validates the current one before a new one is entered
    public void onPasscodeEntered() {
        // The cast fails with ClassCastException if the view is not a PasscodeValidationFragment.
        PasscodeValidationFragment fragment = (PasscodeValidationFragment) view;
        // Two-pass entry. The first four digits are only stored by startPasscodeReEntry, and the
        // second four are compared with them before anything is saved.
        if (fragment.currentPasscodeState() == 1) {
            if (!fragment.hasFirstEntry()) {
                fragment.startPasscodeReEntry();
            } else if (fragment.enteredMatchesFirst()) {
                char[] passcode = fragment.getEnteredDigits();
                validatePasscodeUseCase.passcode = passcode;
                // ValidPasscodeCallback reacts only to completion, which tells the host the
                // passcode flow is done.
                validatePasscodeUseCase.execute(new ValidPasscodeCallback());
            } else {
                fragment.onPasscodeMismatch();
            }
        } else if (fragment.currentPasscodeState() == 2) {
            // In this state the digits are checked against the stored passcode, with no
            // confirmation step.
            char[] passcode = fragment.getEnteredDigits();
            submitPasscode(passcode);
        } else if (fragment.awaitingConfirmation) {
            if (!fragment.hasFirstEntry()) {
                fragment.startPasscodeReEntry();
            } else if (fragment.enteredMatchesFirst()) {
                char[] passcode = fragment.getEnteredDigits();
                changePasscodeUseCase.passcode = passcode;
                changePasscodeUseCase.execute(new DifferentPasscodeCheckCallback());
            } else {
                fragment.onPasscodeMismatch();
            }
        }
        // Only compare to the pattern that was previously set
        else {
            // Reached in state 3 before the old passcode is verified, and in any state other than
            // 1 or 2 while awaitingConfirmation is false.
            char[] passcode = fragment.getEnteredDigits();
            submitPasscode(passcode);
        }
    }

    /**
     * The use case takes its input from a field rather than a parameter, so the passcode is
     * assigned before execute is called.
     */
    public final void submitPasscode(char[] passcode) {
        setPasscodeUseCase.passcode = passcode;
        setPasscodeUseCase.execute(new PasscodeValidationCallback());
    }

    @Override
    public void onLoad() {
    }

    public class ValidPasscodeCallback extends ErrorOnlyCallback {
        @Override
        public void onComplete() {
            ((PasscodeValidationFragment) PasscodePresenter.this.view).notifyPasscodeValidated();
        }
    }

    public class PasscodeValidationCallback extends SingleCallback {

        @Override
        public void onSuccess(Object o) {
            Pair2 validationResult = (Pair2) o;
            PasscodePresenter.this.handleValidationResult(validationResult);
        }
    }

    /**
     * Example: second = 5 gives 5 left and only the try-again message. Second = 8 gives 2 left, so
     * the chances-left line and the shorter message are shown. Second = 10 gives 0 left and the
     * passcode is reset.
     */
    public final void handleValidationResult(Pair2<Boolean, Integer> validationResult) {
        boolean success = validationResult.first;
        PasscodeValidationFragment fragment = (PasscodeValidationFragment) view;
        if (success) {
            // A successful check of the old passcode in state 3 does not finish the flow; it
            // switches the keypad to entering the new passcode.
            if (fragment.currentPasscodeState() == 3) {
                // Require the validation of the updated passcode
                fragment.awaitingConfirmation = true;
                fragment.startUpdatePasscode();
            } else {
                fragment.notifyPasscodeValidated();
            }
        } else {
            int failedAttempts = validationResult.second;
            int numberLeft = 10 - failedAttempts;
            if (numberLeft > 0) {
                // The warning appears only for the last two chances, after 8 or 9 failures.
                boolean showLeftChancesMessage = failedAttempts >= 8;
                if (showLeftChancesMessage) {
                    fragment.showLeftChancesMessage(numberLeft);
                }
                int messageResId;
                if (showLeftChancesMessage) {
                    messageResId = R.string.incorrect_passcode;
                } else {
                    messageResId = R.string.incorrect_passcode_try_again;
                }

                String message = fragment.getString(messageResId);
                fragment.showError(message);
            } else {
                // Goes through the fragment's presenter field, which setupComponent sets to this
                // presenter.
                fragment.presenter.resetPasscode();
            }

        }
    }

    public void resetPasscode() {
        resetPasscodeUseCase.execute(new ResetPasscodeCallback());
    }

    /**
     * The change use case yields a Boolean. When it is false, the new passcode is rejected as
     * needing to differ, and resetPasscodeEntry drops the first entry so the two-pass entry starts
     * over.
     */
    public class DifferentPasscodeCheckCallback extends SingleCallback {

        @Override
        public void onSuccess(Object o) {
            PasscodeValidationFragment fragment = (PasscodeValidationFragment) PasscodePresenter.this.view;
            if ((Boolean) o) {
                fragment.notifyPasscodeValidated();
            } else {
                String message = fragment.getString(R.string.passcode_should_be_different);
                fragment.showError(message);
                fragment.resetPasscodeEntry();
            }
        }
    }

    /**
     * Callback for the reset use case. On completion it leaves the keypad by starting the intent
     * built by the fragment's sessionStore.
     */
    public class ResetPasscodeCallback extends AtomicDisposable {


        @Override
        public void showError(ErrorCodeException error) {
            PasscodePresenter.this.showProgressView();
            PasscodePresenter.this.onError(error);
        }

        @Override
        public void showProgress() {
            PasscodePresenter.this.hideProgressView();

        }

        @Override
        public void onComplete() {
            PasscodePresenter.this.showProgressView();
            PasscodeValidationFragment fragment = (PasscodeValidationFragment) PasscodePresenter.this.view;
            // Null is passed as the options bundle.
            fragment.startActivity(fragment.sessionStore.createIntent(), null);
        }
    }

    /**
     * Declares no methods of its own; the presenter reaches fragment behaviour by casting.
     */
    public interface PasscodeView extends PresenterView {

    }
}
