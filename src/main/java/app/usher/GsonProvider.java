package app.usher;

import com.ralrerix.usher.AutoValueGson_SdkAdapterFactory;

public class GsonProvider {

    /**
     * Returns a new builder on each call with the SDK adapter factory registered.
     */
    public f.h.e.l_2 createGsonBuilder() {
        f.h.e.l_2 builder = new f.h.e.l_2();
        builder.m = false;
        AutoValueGson_SdkAdapterFactory factory = new AutoValueGson_SdkAdapterFactory();
        builder.e.add(factory);
        return builder;
    }

    public r.c0.a.a createConverterFactory(f.h.e.k_2 gson) {
        // Fails early with "gson == null" rather than passing null on.
        if (gson == null) throw new NullPointerException("gson == null");
        return new r.c0.a.a(gson);
    }

    public f.h.e.k_2 buildGson(f.h.e.l_2 builder) {
        return builder.a();
    }

}
