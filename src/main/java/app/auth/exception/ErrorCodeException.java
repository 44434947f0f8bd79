/*
 * Resolvable authentication exception that also carries an integer error code next to its message
 * and resolution Intent.
 */
package app.auth.exception;

import android.content.Intent;

public class ErrorCodeException extends ResolvableAuthException {
    public final int errorCode;

    public ErrorCodeException(int errorCode, String message, Intent resolution) {
        super(message, resolution);
        this.errorCode = errorCode;
    }
}
