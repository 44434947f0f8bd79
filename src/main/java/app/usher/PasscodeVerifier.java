/*
 * Compares the entered passcode with the one held in the passcode repository's storage and updates
 * the failure count as a side effect of that check. The passcode field must be set before the
 * Single from createObservable is subscribed, since the callable reads it then; the result pairs
 * whether it matched with the failure count.
 */
package app.usher;

import io.reactivex.Single;
import java.util.Arrays;

/**
 * Checks the entered passcode against the stored one and tracks failed attempts.
 */
public class PasscodeVerifier extends RetryableObservable<Pair2<Boolean, Integer>> {
  public char[] passcode;

  public PasscodeListener passcodeStore;

  public PasscodeVerifier(TaskExecutor taskExecutor, ConfigMarker5 appLogger, PasscodeListener store) {
    super(taskExecutor, appLogger);
    this.passcodeStore = store;
  }

  @Override 
  public Single<Pair2<Boolean, Integer>> createObservable() {
    // doOnSuccess runs before map, so computeResult reads the failure count only after
    // handleVerification has reset or raised it.
    return Single
        .fromCallable(this::passcodeMatches)
        .doOnSuccess(this::handleVerification)
        .map(this::computeResult);
  }

  public final void handleVerification(Boolean passcodeMatched) {
    if (passcodeMatched) {
      ((PasscodeRepository) passcodeStore).resetFailureCount();
      ((PasscodeRepository) passcodeStore).refreshPasscodeState();
    } else {
      PasscodeRepository repository = (PasscodeRepository) passcodeStore;
      int failureCount = repository.getFailureCount() + 1;
      // The raised count is written back as a decimal string, e.g. a count of 2 is stored as "3".
      repository.storage.put("key_passcode_verification_failure_count", String.valueOf(failureCount));
    }
  }

  public final Pair2<Boolean, Integer> computeResult(Boolean passcodeMatched) {
    return passcodeMatched ? new Pair2<>(true, 0)
        : new Pair2<>(false, ((PasscodeRepository) passcodeStore).getFailureCount());
  }

  public final Boolean passcodeMatches() {
    String storedPasscode = ((PasscodeRepository) passcodeStore).storage.get("key_passcode");
    // A missing stored passcode becomes null, and Arrays.equals treats two null arrays as equal
    // and a null against a non-null array as different.
    return Arrays.equals(passcode, storedPasscode == null ? null : storedPasscode.toCharArray());
  }

}
