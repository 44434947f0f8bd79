/*
 * OkHttp interceptor that turns rejected HTTP responses into ErrorCodeException. A response passes
 * through when it is successful or its code is 303, 601 or 832, and code 674 becomes error 10011.
 * Any other failure takes its message from the JSON error body, falling back to the X-FW-Exception
 * header and then to the reason phrase.
 */
package app.usher;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorInterceptor implements Interceptor {

    public final Gson errorParser;

    public ErrorInterceptor(Gson errorMessageParser) {
        this.errorParser = errorMessageParser;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        // 303, 601 and 832 are passed on like successful responses
        boolean accepted = proceed.isSuccessful() || proceed.code() == 303 || proceed.code() == 601 || proceed.code() == 832;
        if (!accepted) {
            int code = proceed.code();
            if (code == 674) {
                // Closed before throwing, because the caller never receives this response and so
                // cannot close it.
                proceed.close();
                throw new ErrorCodeException(10011);
            }
            Gson parser = this.errorParser;
            String message = null;
            try {
                ResponseBody body = proceed.body();
                // body.string() reads the whole body. An IOException from it propagates; only
                // JsonSyntaxException is caught below.
                BaseEvent2 errorBody = parser.fromJson(body == null ? null : body.string(), BaseEvent2.class);
                String localizationMessage = errorBody != null ? ((AbstractErrorBody) errorBody).localizationMessage : null;
                String errorCode = errorBody != null ? ((AbstractErrorBody) errorBody).code : null;
                if (localizationMessage == null || localizationMessage.trim().equals("")) {
                    localizationMessage = headerOrReason(proceed);
                } else if (code == 685) {
                    if (errorCode != null && !errorCode.trim().equals("")) {
                        localizationMessage = errorCode;
                    }
                }
                message = localizationMessage;
            } catch (JsonSyntaxException exception) {
                timber.log.Timber.w("Unsupported error message type : %s", exception.getMessage());
                message = headerOrReason(proceed);
            }
            // When message is null, the failed response is returned to the caller unchanged.
            if (message != null) {
                throw new ErrorCodeException(code, message);
            }
        }
        return proceed;
    }

    /**
     * The X-FW-Exception header, or the HTTP reason phrase when the header is blank.
     */
    private static String headerOrReason(Response proceed) {
        String message = proceed.headers().get("X-FW-Exception");
        if (message == null || message.trim().equals("")) {
            message = proceed.message();
        }
        return message;
    }
}
