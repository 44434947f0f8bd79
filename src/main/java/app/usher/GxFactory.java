/*
 * Dagger factory, shared as INSTANCE, whose get() creates a new EmptyHolder on every call.
 */
package app.usher;

import dagger.internal.Factory;

public final class GxFactory implements Factory {
    public static final GxFactory INSTANCE = new GxFactory();

    @Override
    public Object get() {
        return new EmptyHolder();
    }
}
