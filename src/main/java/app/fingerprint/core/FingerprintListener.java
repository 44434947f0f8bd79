/*
 * Empty interface declaring no methods; it constrains implementers only by type.
 */
package app.fingerprint.core;

public interface FingerprintListener {
}
