package app.usher;

/**
 * ScannerSettingsUseCase under the name ManagePasscodeFragment builds it by: whether a passcode is
 * stored, with the badges whose org requires one.
 */
public class ManagePasscodeLoader extends ScannerSettingsUseCase {

    public ManagePasscodeLoader(TaskExecutor taskExecutor, SchedulerHolder schedulerHolder, PasscodeSettings store, BadgePickerRepository loader) {
        super(taskExecutor, schedulerHolder, store, loader);
    }
}
