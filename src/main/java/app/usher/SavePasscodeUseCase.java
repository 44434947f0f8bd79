/*
 * Completable use case that runs on subscription. It stores passcode as a string under
 * key_passcode, resets the failure count and refreshes the passcode state, in that order.
 */
package app.usher;

import io.reactivex.Completable;

public class SavePasscodeUseCase extends CompletableUseCase
{

    public SavePasscodeUseCase(TaskExecutor taskexecutor, SchedulerHolder schedulerholder, PasscodeListener passcodelistener)
    {
        super(taskexecutor, schedulerholder);
        preferences = passcodelistener;
    }

    @Override
    public Completable buildCompletable()
    {
        return Completable.fromAction(this::savePasscode);
    }

    public final void savePasscode()
    {
        PasscodeListener passcodelistener = preferences;
        // passcode must be set before execution, because a null array makes new String throw.
        char[] code = passcode;
        ((PasscodeStore)passcodelistener).preferences.setValue("key_passcode", new String(code));
        ((PasscodeStore)preferences).resetFailureCount();
        ((PasscodeStore)preferences).refreshPasscodeState();
    }

    public char passcode[];
    public PasscodeListener preferences;
}
