package app.usher;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that adds the device id and device type query parameters when the
 * device id is missing, and sets the {@code User-Agent} and {@code Accept} headers.
 */
public class DeviceHeaderInterceptor implements Interceptor {

    // http headers
    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_ACCEPT = "Accept";

    // key information.
    private static final String KEY_DEVICE_ID = "device_id";

    // query parameter values
    private static final String HEADER_ANDROID = "android";
    // attributes
    private static final String ATTR_DEVICE_ID = "device_id";

    public String userAgent;
    public String deviceId;


    public DeviceHeaderInterceptor(final String userAgent, String deviceId) {
        this.userAgent = userAgent;
        this.deviceId = deviceId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        HttpUrl requestUrl = chain.request().url();
        // device_id and device_type are added only when device_id is absent. A URL that already
        // has device_id stays unchanged, even if it lacks device_type.
        if (!requestUrl.queryParameterNames().contains(KEY_DEVICE_ID)) {
            HttpUrl.Builder normalizedUrl = requestUrl.newBuilder();
            normalizedUrl.addQueryParameter(ATTR_DEVICE_ID, deviceId);
            normalizedUrl.addQueryParameter("device_type", HEADER_ANDROID);
            requestUrl = normalizedUrl.build();
        }

        // header() replaces any existing User-Agent and Accept values instead of adding a second
        // one. The URL used is the one built above.
        Request request =
                chain.request()
                        .newBuilder()
                        .header(HEADER_USER_AGENT, userAgent)
                        .header(HEADER_ACCEPT, "*/*")
                        .url(requestUrl)
                        .build();
        return chain.proceed(request);
    }
}
