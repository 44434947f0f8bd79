/*
 * Registers a device's notification token by sending BadgeApi a map with fcm, a fixed app_id of 1,
 * device_id and device_token. A BadgeApi is taken from the provider on every call, and its
 * Completable is returned directly.
 */
package app.usher;

import io.reactivex.Completable;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

public class ProvisionServiceImpl
    implements UsherEventListener, DefaultUsherEventListener
{

    public ProvisionServiceImpl(Provider<BadgeApi> provider)
    {
        apiProvider = provider;
    }

    public Completable requestProvision(boolean flag, String s, String s1)
    {
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("fcm", Boolean.valueOf(flag));
        hashmap.put("app_id", Integer.valueOf(1));
        hashmap.put("device_id", s);
        hashmap.put("device_token", s1);
        return apiProvider.get().registerNotificationToken(hashmap);
    }

    public final Provider<BadgeApi> apiProvider;
}
