/*
 * Abstract source that subclasses implement to report a single integer count.
 */
package app.usher;

public abstract class CountSource {
    public abstract int getCount();
}
