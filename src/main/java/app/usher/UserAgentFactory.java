/*
 * A Dagger factory that builds a new LinkInfo on each get(). It passes a Listener5 and three
 * strings in this order: session, device id, app version, OS version.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserAgentFactory implements Factory {
    public final Provider<Listener5> sessionProvider;
    public final Provider<String> deviceIdProvider;
    public final Provider<String> appVersionProvider;
    public final Provider<String> osVersionProvider;

    public UserAgentFactory(Provider<Listener5> sessionProvider, Provider<String> deviceIdProvider, Provider<String> appVersionProvider, Provider<String> osVersionProvider) {
        this.sessionProvider = sessionProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.appVersionProvider = appVersionProvider;
        this.osVersionProvider = osVersionProvider;
    }

    @Override
    public Object get() {
        // Each provider's get() is called again on every call, so each LinkInfo gets whatever
        // values the providers return at that time.
        return new LinkInfo(sessionProvider.get(), deviceIdProvider.get(), appVersionProvider.get(), osVersionProvider.get());
    }
}
