/*
 * Holds no fields; its constructor takes a Retrofit builder and an OkHttp client builder.
 */
package app.usher;

public class BadgeSessionConfig {

    public BadgeSessionConfig(final retrofit2.Retrofit.Builder timeProvider, final okhttp3.OkHttpClient.Builder badgeAccessSupervisor) {
    }
}
