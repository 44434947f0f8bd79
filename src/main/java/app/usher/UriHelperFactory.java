/*
 * Dagger factory, shared through INSTANCE, that returns a new UriHelper on every get call.
 */
package app.usher;

import dagger.internal.Factory;

/**
 * 提供UriHelper实例的工厂类
 */
public final class UriHelperFactory implements Factory<UriHelper> {

    public static final UriHelperFactory INSTANCE = new UriHelperFactory();

    @Override
    public UriHelper get() {
        return new UriHelper();
    }
}
