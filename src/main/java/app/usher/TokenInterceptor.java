/*
 * Rewrites each outgoing request to the server held in the current saved state, adds a Bearer
 * access token, and handles two custom status codes. intercept sends the rewritten request. On
 * status 601 it refreshes the token under the interceptor's lock and sends once more; on 832 it
 * throws ErrorCodeException(10014). refreshToken calls oauth2/token with the stored refresh token,
 * and saveTokens parses the form-encoded reply and writes the new session back through AppMarker.
 * applyAuth and applyBaseUrl read the state again on each call, so the resent request sees a
 * refreshed token.
 */
package app.usher;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    public final Provider<OkHttpClient.Builder> tokenServiceProvider;
    public final AppMarker stateSource;

    public TokenInterceptor(Provider<OkHttpClient.Builder> tokenServiceFactory,
                            AppMarker stateSource) {
        this.tokenServiceProvider = tokenServiceFactory;
        this.stateSource = stateSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = applyAuth(chain.request());
        Response response = chain.proceed(request);

        // Other statuses pass through unchanged; the first response is closed before the resend or
        // the throw so its connection is released.
        switch (response.code()) {
            case 601:
                response.close();
                // Only one resend is made: its response is returned even if it is again 601.
                response = refreshAndProceed(chain, request);
                break;

            case 832:
                response.close();
                throw new ErrorCodeException(10014);
        }

        return response;
    }

    public final Response refreshAndProceed(Chain chain, Request request) throws IOException {
        // The lock serialises refreshes from concurrent calls on this interceptor, but each caller
        // still refreshes once it holds the lock; the header is rebuilt outside the lock from the
        // newly saved session.
        synchronized (this) {
            refreshToken();
        }

        // Auth is applied again to the already rewritten request so that set replaces the old
        // Authorization header with the refreshed token.
        request = applyAuth(request);
        Response response = chain.proceed(request);
        return response;
    }

    public final Request applyAuth(Request request) {
        // A one_way header of any value keeps the request on the one-way server even when the
        // two-way server is enforced; the header itself stays on the outgoing request.
        String oneWay = request.header("one_way");

        HttpUrl url = applyBaseUrl(oneWay, request.url().newBuilder()).build();

        Headers.Builder builder = request.headers().newBuilder();
        ConfigBean session = ((ServerConfig2) this.stateSource.getCurrentToken()).session;
        String accessToken = session == null ? null : ((TokenEntity) session).accessToken;

        // A null or empty access token leaves any Authorization header already on the request
        // unchanged.
        if (accessToken != null && !accessToken.equals("")) {
            accessToken = "Bearer " + accessToken;
            builder.set("Authorization", accessToken);
        }

        request = request
                .newBuilder()
                .url(url)
                .headers(builder.build())
                .build();

        return request;
    }

    /**
     * Replaces the builder's scheme, host and port and keeps its path and query. A null or empty
     * serverUrl ends in a NullPointerException "Null scheme", and a malformed one in a
     * RuntimeException.
     */
    public final HttpUrl.Builder applyBaseUrl(String oneWay, HttpUrl.Builder builder) {
        ServerConfig2 currentToken = (ServerConfig2) this.stateSource.getCurrentToken();
        String serverUrl = currentToken.serverUrl;
        URL url;
        if (serverUrl == null || serverUrl.equals("")) {
            url = null;
        } else {
            try {
                url = new URL(serverUrl);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
        }

        String scheme = url != null ? url.getProtocol() : null;
        String host = url != null ? url.getHost() : null;
        int port = -1;
        if (url != null) {
            port = url.getPort();
            // An explicit port is kept; otherwise the scheme's default is used, e.g. an https URL
            // with no port gives 443 and one ending in :8080 gives 8080.
            if (port == -1) {
                port = url.getDefaultPort();
            }
        }

        String twoWayServerUrl = currentToken.appVersion == null
                ? null
                : ((ServerSettingsValue) currentToken.appVersion).twoWayServerUrl;

        // A malformed two-way URL is only logged and leaves the parameter null, so the request
        // falls back to the one-way server.
        TwoWayServerParam twoWayServerParam = null;
        if (twoWayServerUrl != null) {
            try {
                URL twoWayUrl = new URL(twoWayServerUrl);
                String twoWayScheme = twoWayUrl.getProtocol();
                String twoWayHost = twoWayUrl.getHost();
                int twoWayServerPort = twoWayUrl.getPort();
                int twoWayPort = twoWayServerPort == -1 ? twoWayUrl.getDefaultPort() : twoWayServerPort;

                TwoWayServerParamValue.Builder paramBuilder = new TwoWayServerParamValue.Builder();
                paramBuilder.twoWayPort = twoWayPort;
                if (twoWayHost == null) {
                    throw new NullPointerException("Null twoWayHost");
                }
                paramBuilder.twoWayHost = twoWayHost;
                if (twoWayScheme == null) {
                    throw new NullPointerException("Null twoWayScheme");
                }
                paramBuilder.twoWayScheme = twoWayScheme;
                twoWayServerParam = paramBuilder.build();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // required properties of the one-way server
        if (scheme == null) {
            throw new NullPointerException("Null scheme");
        }
        if (host == null) {
            throw new NullPointerException("Null host");
        }
        Integer serverPort = port;
        String missing = "";
        if (serverPort == null) {
            missing = missing + " port";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        int portValue = serverPort;

        // The two-way server is chosen only when the settings enforce certificates, a two-way URL
        // was parsed and the request has no one_way header; with enforcement off, every request
        // goes to serverUrl.
        if (currentToken.appVersion != null && ((ServerSettingsValue) currentToken.appVersion).certificateEnforced
                && (twoWayServerParam != null) && oneWay == null) {
            TwoWayServerParamValue param = (TwoWayServerParamValue) twoWayServerParam;
            builder.scheme(param.twoWayScheme).host(param.twoWayHost).port(param.twoWayPort);
        } else {
            builder.scheme(scheme).host(host).port(portValue);
        }

        return builder;
    }

    public final void refreshToken() {
        try {
            AppMarker stateSource = this.stateSource;
            ServerConfig2 currentToken = (ServerConfig2) stateSource.getCurrentToken();
            ConfigBean session = currentToken.session;
            String refreshToken = session == null ? null : ((TokenEntity) session).refreshToken;

            // Without a stored refresh token no refresh is possible, so the caller gets
            // ErrorCodeException(10014) while it still holds the lock.
            if (refreshToken == null) {
                throw new ErrorCodeException(10014);
            }

            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            // Passing null for one_way lets the two-way server be chosen under the same rules as
            // ordinary requests; oauth2/token is then appended to the empty path of the new
            // builder.
            applyBaseUrl(null, urlBuilder);
            urlBuilder.addPathSegments("oauth2/token");
            urlBuilder.addQueryParameter("grant_type", "refresh_token");
            urlBuilder.addQueryParameter("refresh_token", refreshToken);
            HttpUrl tokenUrl = urlBuilder.build();

            Request request = new Request.Builder()
                    .url(tokenUrl)
                    .method("GET", null)
                    .build();

            // The refresh is a synchronous GET on a client newly built from the provided builder,
            // outside the current chain.
            Call tokenValidationRequest = this.tokenServiceProvider.get().build().newCall(request);

            Response response = tokenValidationRequest.execute();
            ResponseBody responseBody = response.body();

            // A 200 with a body saves the tokens. A failed 601 or 832 becomes
            // ErrorCodeException(10014), while any other failed status returns quietly and the
            // resend goes out with the old token.
            if (responseBody != null && response.code() == 200) {
                saveTokens(responseBody);
                responseBody.close();
            } else {
                response.close();
                int code = response.code();
                boolean isAuthError = code == 601 || code == 832;

                if (isAuthError) {
                    throw new ErrorCodeException(10014);
                }
            }
        } catch (IOException e) {
            // I/O failures of the token call surface as an unchecked RuntimeException, not an
            // IOException.
            throw new RuntimeException(e);
        }
    }

    public final void saveTokens(ResponseBody responseBody) throws IOException {
        String bodyString = responseBody.string();
        // Splits a form-style body such as access_token=a&refresh_token=b into a map. A repeated
        // key keeps its last value, a pair with no '=' throws ArrayIndexOutOfBoundsException, and
        // values are not URL-decoded.
        String[] keyValuePairs = bodyString.split(Pattern.quote("&"));

        Map<String, String> tokens = new HashMap<>(keyValuePairs.length);

        for (String pair : keyValuePairs) {
            String[] entry = pair.split(Pattern.quote("="));
            tokens.put(entry[0], entry[1]);
        }
        // A missing key gives null for that token, and the null is passed to the builder as it is.
        String accessToken = tokens.get("access_token");
        String refreshToken = tokens.get("refresh_token");

        ConfigBean.Builder builder = new TokenEntity.TokenEntityBuilder();
        builder.setName(accessToken);
        builder.setDescription(refreshToken);
        ConfigBean session = builder.build();

        AppMarker repository = this.stateSource;
        Selection currentToken = this.stateSource.getCurrentToken();
        // withSession supplies the state to save with the new session; after saveToken, the next
        // getCurrentToken in applyAuth returns it.
        Selection newToken = currentToken.withSession(session);
        repository.saveToken(newToken);
    }

    /**
     * applyBaseUrl builds a TwoWayServerParamValue through this type and casts back to it to read
     * the scheme, host and port.
     */
    public abstract static class TwoWayServerParam {

        public abstract static class Builder {

            public abstract TokenInterceptor.TwoWayServerParam build();
        }
    }
}
