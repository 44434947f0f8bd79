/*
 * Builds Retrofit instances and service interfaces from a supplied Retrofit.Builder and OkHttp
 * client, and supplies an RxJava 2 call adapter factory and a base URL string.
 */
package app.usher;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class ServiceModule {
    /**
     * Sets the client on the caller's own builder, so a later build from the same builder keeps
     * that client; the builder must already carry a base URL or Retrofit's build throws.
     */
    public Retrofit buildComponent(Retrofit.Builder builder, OkHttpClient component) {
        builder.client(component);
        return builder.build();
    }

    /**
     * Builds a new OkHttpClient from the given builder on every call, so clients are not shared
     * between calls.
     */
    public BadgeApi provideByComponent(Retrofit.Builder builder, OkHttpClient.Builder component) {
        builder.client(component.build());
        return builder.build().create(BadgeApi.class);
    }

    public OneWayApi provideCyComponent(Retrofit.Builder builder, OkHttpClient component) {
        builder.client(component);
        return builder.build().create(OneWayApi.class);
    }

    public OneWayApi provideOneWayApi(Retrofit.Builder builder, OkHttpClient component) {
        return provideCyComponent(builder, component);
    }

    public CsrSigningService provideDyComponent(Retrofit component) {
        return component.create(CsrSigningService.class);
    }

    public CsrSigningService provideCsrSigningService(Retrofit component) {
        return provideDyComponent(component);
    }

    /**
     * Lets Retrofit interface methods return RxJava 2 types.
     */
    public RxJava2CallAdapterFactory createHttpClient() {
        return RxJava2CallAdapterFactory.create();
    }

    public String baseUrl() {
        return "https://www.service.example:443/";
    }
}
