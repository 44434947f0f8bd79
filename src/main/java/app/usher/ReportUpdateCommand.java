/*
 * Clears the access token of the saved session while keeping its refresh token. It rebuilds the
 * current Selection with a new session and saves it back. The work runs when the Completable is
 * subscribed.
 */
package app.usher;

import io.reactivex.Completable;

public class ReportUpdateCommand extends CompletableUseCase {
    public AppMarker operation;

    public ReportUpdateCommand(TaskExecutor executor, ConfigMarker5 configMarker, AppMarker operation) {
        super(executor, configMarker);
        this.operation = operation;
    }

    public final void updateRecord() {
        Selection serverConfig = operation.getCurrentToken();
        String refreshToken = serverConfig.getSession().refreshToken;
        ConfigBean session = BaseTokenEntity.builder()
                .setAccessToken("").setRefreshToken(refreshToken).build();
        Selection config = serverConfig.toBuilder().setSession(session).build();
        operation.saveToken(config);
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(this::updateRecord);
    }
}
