/*
 * Saves a new passcode: it loads the entered characters into the shared verifier, runs its check,
 * and maps the outcome to true only when the passcode was stored.
 */
package app.usher;

public class PasscodeSaver extends RetryableObservable<Boolean> {
    public char[] passcode;
    public PasscodeVerifier passcodeController;
    public PasscodeListener storage;

    /**
     * When the result's first flag is false, this writes the passcode as a string under
     * key_passcode, then notifies the listener and refreshes its state. When the flag is true, it
     * yields false and saves nothing.
     */
    public final Boolean checkPasscode(Pair2<Boolean, Integer> validateResult) {
        final boolean b;
        if (validateResult.first.booleanValue()) {
            b = false;
        } else {
            // The listener is cast to both PasscodeStore and PasscodeManager, so the object passed
            // in must be of both types or this throws ClassCastException.
            PasscodeStore manager = (PasscodeStore) storage;
            manager.preferences.putString("key_passcode", new String(passcode));
            ((PasscodeManager) storage).onPasscodeValid();
            ((PasscodeManager) storage).refreshPasscodeState();
            b = true;
        }
        return b;
    }

    @Override
    public io.reactivex.Single<Boolean> createObservable() {
        final PasscodeVerifier passcodeController = this.passcodeController;
        passcodeController.passcode = passcode;
        return passcodeController.createObservable()
                .map(this::checkPasscode);
    }

    public PasscodeSaver(TaskExecutor backgroundTasks, ConfigMarker5 errorHandler, PasscodeVerifier passcodeValidator, PasscodeListener cached) {
        super(backgroundTasks, errorHandler);
        this.passcodeController = passcodeValidator;
        storage = cached;
    }
}
