/*
 * Holds one shared instance of itself, created when the class loads.
 */
package app.usher;

public class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
