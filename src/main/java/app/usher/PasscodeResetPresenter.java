/*
 * Resets the passcode as a Completable. It loads the saved sessions, sorts them, and passes each
 * session's server URL to saveCredential. It then removes the stored passcode and its failure
 * count and sets passcodeEnabled to 0. All of this runs when the Completable is subscribed, not
 * when it is built.
 */
package app.usher;

import java.util.Collections;
import java.util.List;

public class PasscodeResetPresenter  extends CompletableUseCase {
    public PasscodeListener storage;
    public CredentialSaveTask serverRepository;
    public DataSource sessionRepository;

    public PasscodeResetPresenter(TaskExecutor threadExecutor, ConfigMarker5 postExecutionThread,
                                   PasscodeListener storage,
                                   DataSource sessionRepository,
                                   CredentialSaveTask serverRepository) {
        super(threadExecutor, postExecutionThread);
        this.storage = storage;
        this.serverRepository = serverRepository;
        this.sessionRepository = sessionRepository;
    }


    @Override
    public io.reactivex.Completable buildCompletable() {
        return io.reactivex.Completable.fromAction(this::resetPasscode);
    }

    public final void resetPasscode() {
        List<Selection> savedSessions = ((SessionDataSource) sessionRepository).loadTokens();
        // Boolean order places false before true, so unselected sessions are handled first and
        // selected ones last. The list is sorted in place, so loadTokens must return a list that
        // supports sorting.
        Collections.sort(savedSessions, this::compareByServerEnabled);
        for (Selection session : savedSessions) {
            serverRepository.saveCredential(((ServerConfig2) session).serverUrl);
        }
        PasscodeStore gStore = (PasscodeStore) storage;
        gStore.preferences.remove("key_passcode");
        gStore.preferences.remove("key_passcode_verification_failure_count");
        gStore.passcodeSettings.passcodeEnabled = 0L;
    }

    /**
     * Negative when only the second session is selected, positive when only the first is, and zero
     * when both flags match.
     */
    public final int compareByServerEnabled(Selection first, Selection second) {
        return Boolean.valueOf(((ServerConfig2) first).selected)
                .compareTo(Boolean.valueOf(((ServerConfig2) second).selected));
    }
}
