/*
 * Abstract class with no members, so it adds neither state nor behaviour.
 */
package app.usher;

public abstract class BindingsModule {
}
