/*
 * Dagger factory that returns a GsonBuilder with this app's custom TypeAdapters registered,
 * leaving it to the caller to create the Gson. Each get builds a fresh builder from the
 * GsonProvider.
 */
package app.usher;

import com.ralrerix.usher.BeaconTypeAdapter;
import com.ralrerix.usher.InboxBadgeMessageBeanDtoJsonTypeAdapter;
import com.ralrerix.usher.KeyResourceSettingsBeanJsonAdapter;
import com.ralrerix.usher.TokenEntityDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;

public final class GsonProviderFactory implements Factory {
    public final GsonProvider component;

    public GsonProviderFactory(GsonProvider component) {
        this.component = component;
    }

    // 自定义的 TypeAdapter 共用同一个默认 Gson，再注册到新的 GsonBuilder 上
    public static GsonBuilder createGson(GsonProvider gsonProvider) {
        // The adapters receive a Gson built from a builder without these registrations. Nested
        // values they pass to it are therefore handled without the custom adapters, and an adapter
        // never finds itself through that Gson.
        Gson gson = gsonProvider.createGsonBuilder().create();
        GsonBuilder builder = gsonProvider.createGsonBuilder();
        builder.registerTypeAdapter(Selection.class, new TokenEntityDeserializer(gson));
        // One adapter instance serves both BaseModel7 and ResourceTypeSettings.
        KeyResourceSettingsBeanJsonAdapter keySettings = new KeyResourceSettingsBeanJsonAdapter(gson);
        builder.registerTypeAdapter(BaseModel7.class, keySettings);
        // the same settings under the type the key resource's adapter asks for them by
        builder.registerTypeAdapter(ResourceTypeSettings.class, keySettings);
        builder.registerTypeAdapter(ApiResponse.class, new InboxBadgeMessageBeanDtoJsonTypeAdapter(gson));
        builder.registerTypeAdapter(ConfigSource.class, new BeaconTypeAdapter(gson));
        dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

    @Override
    public Object get() {
        return createGson(component);
    }
}
