package app.usher.di;

import javax.inject.Provider;

import app.usher.BadgeApi;
import app.usher.UriHelper;
import app.usher.RedirectResponseParser;

import dagger.internal.Factory;

/**
 * Builds a new RedirectResponseParser on every get(). The BadgeApi provider is handed on as is;
 * the URI helper is resolved here.
 */
public final class RedirectParserFactory implements Factory<RedirectResponseParser> {

    public final Provider<BadgeApi> apiProvider;

    public final Provider<UriHelper> urlParserProvider;

    public RedirectParserFactory(Provider<BadgeApi> apiProvider, Provider<UriHelper> urlParserProvider) {
        this.apiProvider = apiProvider;
        this.urlParserProvider = urlParserProvider;
    }

    @Override
    public RedirectResponseParser get() {
        return new app.usher.AuthenticationServiceProvider(apiProvider, urlParserProvider.get());
    }
}
