/*
 * Declares an empty abstract base type; FilterRule.matches takes it as its argument.
 */
package app.usher;

public abstract class ModuleBase {
}
