/*
 * Configures OkHttp client builders: builds one with interceptors, fixed timeouts and a trust
 * manager setup, reorders interceptors on an existing builder, and optionally installs an SSL
 * socket factory. Application interceptors run in the order they were added, which is why each
 * method adds them in a set sequence.
 */
package app.usher;

import com.commonsware.cwac.netsecurity.OkHttp3Integrator;
import com.commonsware.cwac.netsecurity.TrustManagerBuilder;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ClientConfigurer {

    public OkHttpClient.Builder replaceInterceptors(Interceptor httpLoggingInterceptor, OkHttpClient.Builder configBuilder,
            Interceptor removeInterceptor, Interceptor commonInterceptor) {

        // List.remove drops only the first equal entry; commonInterceptor is not removed
        // beforehand, so if the builder already holds it, it appears twice afterwards.
        configBuilder.interceptors().remove(removeInterceptor);
        configBuilder.interceptors().remove(httpLoggingInterceptor);

        // Afterwards the chain ends with common, logging, then removeInterceptor, so logging sees
        // each request after commonInterceptor has handled it.
        configBuilder.addInterceptor(commonInterceptor);

        configBuilder.addInterceptor(httpLoggingInterceptor);

        configBuilder.addInterceptor(removeInterceptor);

        return configBuilder;
    }

    public OkHttpClient.Builder buildClient(Interceptor commonInterceptor, Interceptor timeoutInterceptor,
            Interceptor proxyAuthInterceptor, Interceptor httpLoggingInterceptor,
            TrustManagerBuilder trustManagerBuilder) {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Redirect responses are handed back to the caller instead of being followed.
        clientBuilder.followRedirects(false);

        clientBuilder.addInterceptor(proxyAuthInterceptor);

        clientBuilder.addInterceptor(httpLoggingInterceptor);

        clientBuilder.addInterceptor(commonInterceptor);

        // One 15 second limit applies to connecting, reading and writing.
        long timeoutSeconds = 15L;

        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);

        clientBuilder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);

        clientBuilder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

        clientBuilder.addInterceptor(timeoutInterceptor);

        // A failure to apply the trust manager setup is only logged, and the builder is still
        // returned.
        try {
            OkHttp3Integrator.applyTo(trustManagerBuilder, clientBuilder);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            timber.log.Timber.e(e);
        }

        return clientBuilder;
    }

    public OkHttpClient.Builder applySslSocketFactoryFirst(OkHttpClient.Builder workClient, SSLSocketFactory sslSocketFactory,
            TrustManagerBuilder trustManagerBuilder) {
        // With a null factory the builder is returned unchanged; the method below does the same
        // work with its arguments in a different order.
        if (sslSocketFactory != null) {
            workClient.sslSocketFactory(sslSocketFactory, trustManagerBuilder.build());
        }
        return workClient;
    }

    public OkHttpClient.Builder applySslSocketFactory(OkHttpClient.Builder workClient, TrustManagerBuilder trustManagerBuilder,
            SSLSocketFactory sslSocketFactory) {
        if (sslSocketFactory != null) {
            workClient.sslSocketFactory(sslSocketFactory, trustManagerBuilder.build());
        }
        return workClient;
    }

}
