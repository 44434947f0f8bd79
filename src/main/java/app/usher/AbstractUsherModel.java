/*
 * Empty abstract class with no members, usable only as a supertype.
 */
package app.usher;

public abstract class AbstractUsherModel {

}
