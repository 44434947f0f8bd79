/*
 * Streams whether the current token's app version reports FCM support: token changes are sampled
 * to at most one every 300 ms, repeats of an equal token are dropped, and each remaining token is
 * mapped to a boolean.
 */
package app.usher;

import java.util.concurrent.TimeUnit;

public class ConnectionStatusUseCase extends ErrorHandlingUseCase<Boolean> {

    public final AppMarker session;

    public ConnectionStatusUseCase(TaskExecutor executor,
                                   ConfigMarker5 schedulerProvider,
                                   AppMarker session)
    {
        super(executor, schedulerProvider);
        this.session = session;
    }

    @Override
    public io.reactivex.Observable<Boolean> buildSource() {
        return ((ServerTokenRepository) session).tokenSubject
                .throttleLast(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map(this::isConnected);
    }


    public final boolean isConnected(Selection appConfiguration)
    {
        // A token with no app version counts as not supporting FCM.
        ServerConfig2 config = (ServerConfig2) appConfiguration;

        MetaDataEntity appVersion = (MetaDataEntity) config.appVersion;
        return appVersion != null && appVersion.supportFcm;
    }
}
