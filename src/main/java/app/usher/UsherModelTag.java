/*
 * Marker interface with no members, usable as a type tag on model classes.
 */
package app.usher;

public interface UsherModelTag { }
