/*
 * Completable use case that reads the server URL from the current token and asks the location
 * repository to fetch a location for it.
 */
package app.usher;

import io.reactivex.Completable;

public class AccountSyncTask extends CompletableUseCase {
    public AppMarker profileSource;
    public Tagged repository;

    public AccountSyncTask(TaskExecutor taskExecutor, ConfigMarker5 config, AppMarker appMarker, Tagged tagged) {
        super(taskExecutor, config);
        this.repository = tagged;
        this.profileSource = appMarker;
    }

    @Override
    public Completable buildCompletable() {
        String serverUrl = ((ServerToken) ((ServerTokenRepository) this.profileSource).getCurrentToken()).serverUrl;
        // A failed fetch becomes false and ignoreElement then drops the value, so the completable
        // completes instead of failing.
        return ((LocationRepositoryImpl) this.repository).fetchLocation(serverUrl).map(BooleanValueMapper.INSTANCE).onErrorReturnItem(Boolean.valueOf(false)).ignoreElement();
    }
}
