/*
 * Removes a server entry, named by its hostname, from the account store and from the saved token
 * list. The lock state, read as a PreConfig, can forbid the change. The current server cannot be
 * removed while other tokens exist. Each refusal throws an ErrorCodeException before anything is
 * changed. The token list is then reloaded, filtered and saved in one blocking chain on the
 * caller's thread.
 */
package app.usher;

import java.util.List;

public class CredentialSaveTask {
    public AppMarker sessionProvider;
    public final SettingsBuilder.Listener lockState;
    public EntityRemover accountStore;

    public CredentialSaveTask(AppMarker sessionProvider, SettingsBuilder.Listener lockState, EntityRemover accountStore) {
        this.lockState = lockState;
        this.sessionProvider = sessionProvider;
        this.accountStore = accountStore;
    }

    public void saveCredential(String hostname) {
        List<Selection> tokens = ((ServerTokenRepository) sessionProvider).loadTokens();
        Selection currentConfig = ((ServerTokenRepository) sessionProvider).getCurrentToken();
        // lockState must really be a PreConfig, and sessionProvider a ServerTokenRepository, or
        // these casts throw ClassCastException.
        PreConfig eventConfig = (PreConfig) this.lockState;

        if (eventConfig.forbidConfigNewServer) {
            throw new ErrorCodeException(10023);
        }
        if (eventConfig.forbidSwitchNewServer) {
            throw new ErrorCodeException(10024);
        }
        // Example: with tokens for a and b and a current, removing a throws 10001 and removing b
        // passes. When a is the only token, it may be removed.
        if (java.util.Objects.equals(((ServerEntry) currentConfig).serverUrl, hostname) && tokens.size() > 1) {
            throw new ErrorCodeException(10001);
        }

        // The store removal runs before the token list is rewritten, so an exception in the chain
        // below leaves the entry removed from the store while its token is still saved.
        accountStore.removeByName(hostname);

        ServerTokenRepository serverTokenStore = (ServerTokenRepository) this.sessionProvider;
        // Tokens are read again rather than reusing the list above. Only those for which
        // isDifferentKey(hostname, token) is true are kept, and blockingAwait makes the save
        // finish before the method returns.
        io.reactivex.Observable.just(serverTokenStore.loadTokens())
                .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
                .filter((io.reactivex.functions.Predicate<Selection>) token -> serverTokenStore.isDifferentKey(hostname, token))
                .toList().doOnSuccess(token -> serverTokenStore.saveTokens((List<Selection>) token))
                .ignoreElement().blockingAwait();
    }
}
