/*
 * Creates the JSON setup for HTTP calls: a GsonBuilder with HTML escaping off and
 * AutoValueGson_SdkAdapterFactory registered, a Gson built from it, and a Retrofit converter
 * factory wrapping that Gson.
 */
package app.usher;

import com.ralrerix.usher.AutoValueGson_SdkAdapterFactory;

public class GsonProvider {

    public com.google.gson.GsonBuilder createGsonBuilder() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.disableHtmlEscaping();
        AutoValueGson_SdkAdapterFactory factory = new AutoValueGson_SdkAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
        return builder;
    }

    public retrofit2.converter.gson.GsonConverterFactory createConverterFactory(com.google.gson.Gson gson) {
        // Rejects null up front with a named message.
        if (gson == null) throw new NullPointerException("gson == null");
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    public com.google.gson.Gson buildGson(com.google.gson.GsonBuilder builder) {
        return builder.create();
    }

}
