/*
 * Dagger factory that assembles a Retrofit.Builder from a base URL, a Gson converter factory and
 * an RxJava2 call adapter factory. A non-null override URL replaces the normal base URL. The
 * result is parsed with OkHttp and must end in a slash, and each get() returns a new builder
 * rather than a built Retrofit instance.
 */
package app.usher;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RetrofitProvider implements Factory {
    public final Provider<retrofit2.converter.gson.GsonConverterFactory> callFactory;
    public final Provider<String> baseUrl;
    public final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactory;
    public final Provider<String> baseUrlOverride;

    @Override
    public Object get() {
        retrofit2.converter.gson.GsonConverterFactory factory = this.callFactory.get();
        String url = this.baseUrl.get();
        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory adapterFactory = this.callAdapterFactory.get();
        String overrideUrl = this.baseUrlOverride.get();
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        // The override wins whenever its provider yields non-null; only then is the normal base
        // URL ignored.
        if (overrideUrl != null) {
            url = overrideUrl;
        }
        java.util.Objects.requireNonNull(url, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string it cannot parse as an http or
        // https URL.
        okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.get(url);
        java.util.Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> segments = httpUrl.pathSegments();
        // A trailing slash leaves an empty last path segment: a path of /api/ gives [api, ""] and
        // passes, while /api gives [api] and reaches the throw below.
        if ("".equals(segments.get(segments.size() - 1))) {
            builder.baseUrl(httpUrl);
            List<retrofit2.Converter.Factory> converterFactories = builder.converterFactories();
            java.util.Objects.requireNonNull(factory, "factory == null");
            converterFactories.add(factory);
            List<retrofit2.CallAdapter.Factory> adapterFactories = builder.callAdapterFactories();
            java.util.Objects.requireNonNull(adapterFactory, "factory == null");
            adapterFactories.add(adapterFactory);
            // Both factories were checked non-null before being added, so a missing provider value
            // fails here with a NullPointerException naming the factory.
            dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
            return builder;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }

    public RetrofitProvider(
            Provider<retrofit2.converter.gson.GsonConverterFactory> callFactory,
            Provider<String> baseUrl,
            Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactory,
            Provider<String> baseUrlOverride) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.callAdapterFactory = callAdapterFactory;
        this.baseUrlOverride = baseUrlOverride;
    }
}
