/*
 * Declares no members of its own beyond those of Marker2.
 */
package app.usher;

public interface ScanCache extends Marker2 {}
