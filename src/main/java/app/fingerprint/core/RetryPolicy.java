/*
 * Empty interface declaring no methods, used as the retry-policy parameter type.
 */
package app.fingerprint.core;

public interface RetryPolicy {
}
