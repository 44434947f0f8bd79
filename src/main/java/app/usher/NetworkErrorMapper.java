/*
 * Turns any throwable from a network call into an ErrorCodeException with a fixed code. The
 * categories are tested in a set order: an existing ErrorCodeException, then certificate (10026),
 * unknown host (10028), socket timeout and concurrent timeout (both 10027), connection or socket
 * failure (10029), and finally 9999 carrying the original error. Each test looks at the throwable
 * and its direct cause only. A CompositeException matches a category if any of its inner
 * exceptions does, so the earlier category wins when inner errors differ.
 */
package app.usher;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

public class NetworkErrorMapper implements ErrorMapper {

    @Override
    public ErrorCodeException mapError(Throwable error) {

        // An ErrorCodeException is returned unchanged, keeping its own code.
        if (error instanceof ErrorCodeException) {
            return (ErrorCodeException) error;
        }

        ErrorCodeException errorCodeException = null;
        if (error instanceof ErrorCodeException) {
            errorCodeException = (ErrorCodeException) error;
        } else if (error instanceof io.reactivex.exceptions.CompositeException) {
            List<Throwable> exceptions = ((io.reactivex.exceptions.CompositeException) error).getExceptions();
            // Scans from the end, so the last ErrorCodeException in the composite wins: for [E1,
            // IOException, E2] the result is E2.
            for (int i = exceptions.size() - 1; i >= 0; i--) {
                Throwable value = exceptions.get(i);
                if (value instanceof ErrorCodeException) {
                    errorCodeException = (ErrorCodeException) value;
                    break;
                }
            }
        }
        if (errorCodeException != null) {
            return errorCodeException;
        }

        boolean handled = false;
        // Example: a composite holding both a SocketTimeoutException and an UnknownHostException
        // yields 10028, because unknown host is tested before timeout.
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            for (Throwable exception : ((io.reactivex.exceptions.CompositeException) error).getExceptions()) {
                if (isCertificateError(exception)) {
                    handled = true;
                    break;
                }
            }
        } else {
            handled = isCertificateError(error);
        }
        if (handled) {
            return new ErrorCodeException(10026, "Invalid Certificate");
        }

        handled = false;
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            for (Throwable exception : ((io.reactivex.exceptions.CompositeException) error).getExceptions()) {
                if (isUnknownHostError(exception)) {
                    handled = true;
                    break;
                }
            }
        } else {
            handled = isUnknownHostError(error);
        }
        if (handled) {
            return new ErrorCodeException(10028, "Network Offline or VPN required");
        }

        handled = false;
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            for (Throwable exception : ((io.reactivex.exceptions.CompositeException) error).getExceptions()) {
                if (isTimeoutError(exception)) {
                    handled = true;
                    break;
                }
            }
        } else {
            if (isTimeoutError(error)) {
                handled = true;
            }
        }
        if (handled) {
            return new ErrorCodeException(10027, "Network Timeout");
        }

        // This pass catches java.util.concurrent.TimeoutException, such as the one an Rx timeout
        // operator emits, which isTimeoutError does not match.
        handled = false;
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            for (Throwable exception : ((io.reactivex.exceptions.CompositeException) error).getExceptions()) {
                if (exception instanceof TimeoutException
                        || exception.getCause() instanceof TimeoutException) {
                    handled = true;
                    break;
                }
            }
        } else if (error instanceof TimeoutException
                || error.getCause() instanceof TimeoutException) {
            handled = true;
        }
        if (handled) {
            return new ErrorCodeException(10027, "Network Timeout");
        }

        handled = false;
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            for (Throwable exception : ((io.reactivex.exceptions.CompositeException) error).getExceptions()) {
                if (isConnectionError(exception)) {
                    handled = true;
                    break;
                }
            }
        } else {
            handled = isConnectionError(error);
        }
        if (handled) {
            return new ErrorCodeException(10029, "Network Error");
        }

        // Anything still unmatched, such as a plain IOException with no matching cause, becomes
        // 9999, and the original throwable is passed along.
        return new ErrorCodeException(9999, error);
    }

    public final boolean isConnectionError(Throwable throwable) {
        // Matches only at the top level or one cause deep; a ConnectException wrapped twice falls
        // through to 9999.
        return throwable instanceof ConnectException ||
                throwable.getCause() instanceof ConnectException ||
                throwable instanceof SocketException ||
                throwable.getCause() instanceof SocketException;
    }

    public final boolean isCertificateError(Throwable throwable) {
        // A handshake failure or a certificate exception counts either on its own or as the
        // immediate cause.
        return throwable instanceof SSLHandshakeException ||
                (throwable instanceof CertificateException) ||
                throwable.getCause() instanceof SSLHandshakeException ||
                throwable.getCause() instanceof CertificateException;
    }

    public final boolean isTimeoutError(Throwable throwable) {
        return throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof SocketTimeoutException;
    }

    public final boolean isUnknownHostError(Throwable throwable) {
        return throwable instanceof UnknownHostException
                || throwable.getCause() instanceof UnknownHostException;
    }

}
