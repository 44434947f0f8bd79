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

    /**
     * The checks run in order, so 10023 wins over 10024, and both win over 10001. Nothing is
     * removed or saved until all three pass.
     */
    public void saveCredential(String hostname) {
        List<Selection> tokens = ((ServerTokenRepository) sessionProvider).loadTokens();
        Selection currentConfig = ((ServerTokenRepository) sessionProvider).getCurrentToken();
        PreConfig eventConfig = (PreConfig) this.lockState;

        if (eventConfig.forbidConfigNewServer) {
            throw new ErrorCodeException(10023);
        }
        if (eventConfig.forbidSwitchNewServer) {
            throw new ErrorCodeException(10024);
        }
        // The current server cannot be replaced while more than one token is stored.
        if (f.h.b.a.d.e0.b(((ServerEntry) currentConfig).serverUrl, hostname) && tokens.size() > 1) {
            throw new ErrorCodeException(10001);
        }

        // The account is removed first. The tokens are then reloaded, and the isDifferentKey
        // filter decides which of them reach saveToken.
        accountStore.removeByName(hostname);

        ServerTokenRepository serverTokenStore = (ServerTokenRepository) this.sessionProvider;
        i.c.r_2.f(serverTokenStore.loadTokens())
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.j_2<Selection>) token -> serverTokenStore.isDifferentKey(hostname, token))
                .o().b(token -> serverTokenStore.saveToken((List<Selection>) token))
                .c().b();
    }
}
