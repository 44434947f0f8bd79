package app.usher;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class OkHttpClientConfigurer {
  public o.z configureClient(final o.z.a builder, o.w loggingInterceptor,
                       o.w basicAuthInterceptor,
                       o.w oauthInterceptor) {
    // retainAll only removes. Interceptors already in the list that are not one of these three are
    // dropped, and none of the three is added if absent.
    builder
        .c.retainAll(Arrays.asList(oauthInterceptor, basicAuthInterceptor,
        loggingInterceptor));
    // Three timeouts, each set to 5 seconds.
    builder.x = o.l0.b.a("timeout", 5L, TimeUnit.SECONDS);
    builder.y = o.l0.b.a("timeout", 5L, TimeUnit.SECONDS);
    builder.z_2 = o.l0.b.a("timeout", 5L, TimeUnit.SECONDS);
    return new o.z(builder);
  }

  /**
   * buildClient and buildDefaultClient do the same thing.
   */
  public o.z buildClient(o.z.a builder) {
    return builder.a();
  }

  public o.z buildDefaultClient(o.z.a builder) {
    return builder.a();
  }
}
