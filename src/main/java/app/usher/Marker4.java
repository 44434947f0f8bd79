/*
 * Empty interface declaring no methods; implementers take on no obligations.
 */
package app.usher;

public interface Marker4 {
}
