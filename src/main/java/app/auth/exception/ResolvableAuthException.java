/*
 * Authentication exception that carries a resolution Intent alongside its message, passed up
 * through AuthException.
 */
package app.auth.exception;

import android.content.Intent;

public class ResolvableAuthException extends AuthException {
    public final Intent resolution;

    public ResolvableAuthException(String message, Intent resolution) {
        super(message);
        this.resolution = resolution;
    }
}
