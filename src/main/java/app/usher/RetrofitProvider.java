package app.usher;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RetrofitProvider implements Factory {
    public final Provider<r.c0.a.a> callFactory;
    public final Provider<String> baseUrl;
    public final Provider<r.b0.a.h_2> callAdapterFactory;
    public final Provider<String> baseUrlOverride;

    @Override
    public Object get() {
        r.c0.a.a factory = this.callFactory.get();
        String url = this.baseUrl.get();
        r.b0.a.h_2 adapterFactory = this.callAdapterFactory.get();
        String overrideUrl = this.baseUrlOverride.get();
        r.y.b builder = new r.y.b();
        // A non-null override replaces the injected base URL entirely.
        if (overrideUrl != null) {
            url = overrideUrl;
        }
        r.a0.a(url, "baseUrl == null");
        o.v httpUrl = o.v.l.b(url);
        r.a0.a(httpUrl, "baseUrl == null");
        List<String> segments = httpUrl.g;
        // The base URL must end with "/". A path ending "/api/" has an empty last segment and
        // passes; a path ending "/api" reaches the throw below.
        if ("".equals(segments.get(segments.size() - 1))) {
            builder.c = httpUrl;
            List<r.j_2.a> converterFactories = builder.d;
            r.a0.a(factory, "factory == null");
            converterFactories.add(factory);
            List<r.c_2.a> adapterFactories = builder.e;
            r.a0.a(adapterFactory, "factory == null");
            adapterFactories.add(adapterFactory);
            f.h.b.a.d.e0.a(builder, "Cannot return null from a non-@Nullable @Provides method");
            return builder;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }

    public RetrofitProvider(
            Provider<r.c0.a.a> callFactory,
            Provider<String> baseUrl,
            Provider<r.b0.a.h_2> callAdapterFactory,
            Provider<String> baseUrlOverride) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.callAdapterFactory = callAdapterFactory;
        this.baseUrlOverride = baseUrlOverride;
    }
}
