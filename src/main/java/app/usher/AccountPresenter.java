/*
 * Builds a Completable that rewrites the stored session when it is subscribed. It reads the
 * current token record from the state source and shortens its refresh token by one character. It
 * then saves a copy of the record with the new session, carrying over the app version, server URL,
 * token and selection. Nothing runs until a subscriber arrives.
 */
package app.usher;

import io.reactivex.Completable;

public class AccountPresenter extends CompletableUseCase {

    public AppMarker stateSource;

    public AccountPresenter(TaskExecutor configProvider,
                            ConfigMarker5 logProvider,
                            AppMarker stateSource) {
        super(configProvider, logProvider);

        this.stateSource = stateSource;
    }

    @Override
    public Completable buildCompletable() {
        return Completable.fromAction(() -> {
            updateSession();
        });
    }

    public final void updateSession() {
            ServerConfig2 currentToken = (ServerConfig2) this.stateSource.getCurrentToken();

            ConfigBean session = currentToken.session;

        String refreshToken = ((TokenEntity) session).refreshToken;
        // Drops the last character. An empty refresh token makes substring throw, and a null
        // session already fails on the field read above.
        refreshToken =  refreshToken.substring(0, refreshToken.length() - 1);
        String accessToken = ((TokenEntity) session).accessToken;

        // Same slot order as TokenInterceptor.saveTokens: the name takes the access token and the
        // description takes the refresh token.
        ConfigBean.Builder builder = new TokenEntity.TokenEntityBuilder();
        builder.setName(accessToken);
        builder.setDescription(refreshToken);
        ConfigBean newSession = builder.build();

        AppMarker dataSource = this.stateSource;
            // Every field except session is copied from the current record, so only the session
            // differs in the saved record.
            ServerConfig2.Builder tokenBuilder = (ServerConfig2.Builder) Selection.newBuilder();
            tokenBuilder.session = newSession;
            tokenBuilder.appVersion = currentToken.appVersion;
            tokenBuilder.setServerUrl(currentToken.serverUrl);
            tokenBuilder.token = currentToken.token;
            tokenBuilder.setSelected(currentToken.selected);
            Selection newToken = tokenBuilder.build();
            dataSource.saveToken(newToken);
    }
}
