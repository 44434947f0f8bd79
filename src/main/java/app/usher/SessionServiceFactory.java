/*
 * Dagger factory that builds a new ResponseHandler on each get. It resolves the listener,
 * location, parser and reporter providers at that moment. It passes the BadgeApi provider itself,
 * so the API is not resolved here.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionServiceFactory implements Factory {
    public final Provider<BadgeApi> configProvider;
    public final Provider<RequestListener> tokenStoreProvider;
    public final Provider<LocationProvider> cacheProvider;
    public final Provider<ResponseParser> lookupProvider;
    public final Provider<BeaconReporter> clientProvider;

    public SessionServiceFactory(
            Provider<BadgeApi> badgeApiProvider,
            Provider<RequestListener> requestListenerProvider,
            Provider<LocationProvider> locationProvider,
            Provider<ResponseParser> responseParserProvider,
            Provider<BeaconReporter> beaconReporterProvider) {
        this.configProvider = badgeApiProvider;
        this.tokenStoreProvider = requestListenerProvider;
        this.cacheProvider = locationProvider;
        this.lookupProvider = responseParserProvider;
        this.clientProvider = beaconReporterProvider;
    }

    @Override
    public Object get() {
        // Arguments must follow the ResponseHandler constructor's order. The field names differ
        // from what they hold; for example, cacheProvider supplies the LocationProvider.
        return new ResponseHandler(
                configProvider,
                tokenStoreProvider.get(),
                cacheProvider.get(),
                lookupProvider.get(),
                clientProvider.get());
    }
}
