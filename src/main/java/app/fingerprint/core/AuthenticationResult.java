/*
 * Holds the outcome of one fingerprint authentication attempt in final public fields, pairing a
 * result category with error and help details that the caller passes in.
 */
package app.fingerprint.core;

public class AuthenticationResult {
    public final ResultCode code;
    public final CharSequence helpText;
    public final FingerprintErrorCode errCode;
    public final int helpMsgId;
    public final int fpErrorCode;
    public AuthenticationResult(ResultCode code, FingerprintErrorCode errCode,
                         CharSequence helpText, int helpMsgId, int fpErrorCode) {
        this.code = code;
        this.helpText = helpText;
        this.errCode = errCode;
        this.helpMsgId = helpMsgId;
        this.fpErrorCode = fpErrorCode;
    }

    /**
     * The constructor does not check this category against the error or help fields.
     */
    public enum ResultCode {
        SUCCESS,
        NONFATAL_FAILURE,
        FATAL_FAILURE
    }
}
