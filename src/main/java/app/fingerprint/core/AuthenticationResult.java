/*
 * Holds the outcome of one authentication attempt as a result code plus help text.
 */
package app.fingerprint.core;

public class AuthenticationResult {
    public final ResultCode code;
    public final CharSequence helpText;
    public AuthenticationResult(ResultCode code, FingerprintErrorCode errCode,
                         CharSequence helpText, int helpMsgId, int fpErrorCode) {
        this.code = code;
        this.helpText = helpText;
    }

    /**
     * Only FATAL_FAILURE ends the authentication stream.
     */
    public enum ResultCode {
        SUCCESS,
        NONFATAL_FAILURE,
        FATAL_FAILURE
    }
}
