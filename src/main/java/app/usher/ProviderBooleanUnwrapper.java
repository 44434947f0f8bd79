package app.usher;

import javax.inject.Provider;
import retrofit2.Response;

public class ProviderBooleanUnwrapper extends OwnerPresenter implements Listener4 {
    public final Provider<BadgeApi> provider;

    public ProviderBooleanUnwrapper(Provider<BadgeApi> badgeApiProvider) {
        this.provider = badgeApiProvider;
        this.serviceProvider = badgeApiProvider;
    }

    public final boolean unwrapValue(Response<Boolean> response) {
        // Unboxing throws a NullPointerException when the wrapped Boolean is null.
        return response.body().booleanValue();
    }

    /**
     * unwrapValue under the name the inbox sync task reads a reply's answer by.
     */
    public boolean handleResponse(Response<Boolean> response) {
        return unwrapValue(response);
    }
}
