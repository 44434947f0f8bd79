package app.usher;

import javax.inject.Provider;
import retrofit2.Response;

/**
 * What the inbox sync task sends a reply through: serviceProvider gives the badge API, and
 * handleResponse reads the server's answer to the reply. ProviderBooleanUnwrapper is one.
 */
public abstract class OwnerPresenter {
    public Provider<BadgeApi> serviceProvider;

    public abstract boolean handleResponse(Response<Boolean> response);
}
