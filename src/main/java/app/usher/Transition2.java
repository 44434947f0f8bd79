/*
 * The two transition kinds, entering and exiting.
 */
package app.usher;

public enum Transition2 {
    ENTER, EXIT;
}
