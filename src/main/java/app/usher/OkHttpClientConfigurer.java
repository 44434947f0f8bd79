/*
 * Builds OkHttp clients from a given builder. configureClient also trims the interceptor list and
 * sets timeouts, while the other two methods build the builder as it is.
 */
package app.usher;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class OkHttpClientConfigurer {
  public okhttp3.OkHttpClient configureClient(final okhttp3.OkHttpClient.Builder builder, okhttp3.Interceptor loggingInterceptor,
                       okhttp3.Interceptor basicAuthInterceptor,
                       okhttp3.Interceptor oauthInterceptor) {
    // retainAll keeps only those interceptors already on the builder that equal one of the three
    // given. All others are removed, and none are added.
    builder
        .interceptors().retainAll(Arrays.asList(oauthInterceptor, basicAuthInterceptor,
        loggingInterceptor));
    // Connect, read and write timeouts are each set to 5 seconds.
    builder.connectTimeout(5L, TimeUnit.SECONDS);
    builder.readTimeout(5L, TimeUnit.SECONDS);
    builder.writeTimeout(5L, TimeUnit.SECONDS);
    return builder.build();
  }

  public okhttp3.OkHttpClient buildClient(okhttp3.OkHttpClient.Builder builder) {
    return builder.build();
  }

  public okhttp3.OkHttpClient buildDefaultClient(okhttp3.OkHttpClient.Builder builder) {
    return builder.build();
  }
}
