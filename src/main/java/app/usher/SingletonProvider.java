/*
 * There is one shared factory instance, yet each get creates a new BeaconMapper.
 */
package app.usher;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public Object get() {
        return new BeaconMapper();
    }
}
