/*
 * Checked base exception for authentication errors, with an optional message.
 */
package app.auth.exception;

public class AuthException extends Exception {
    public AuthException() {}

    public AuthException(String message) {
        super(message);
    }
}
