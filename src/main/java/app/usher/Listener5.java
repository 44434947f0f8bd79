/*
 * Joins LinkType and UserDataSource into one type and adds no members.
 */
package app.usher;

public interface Listener5 extends LinkType, UserDataSource {
}
