/*
 * Stateless Dagger factory, shared through INSTANCE, that creates a new MainSchedulerProvider on
 * every get call.
 */
package app.usher;

import dagger.internal.Factory;

public final class MainSchedulerProviderFactory implements Factory {
    public static final MainSchedulerProviderFactory INSTANCE = new MainSchedulerProviderFactory();

    @Override
    public Object get() {
        return new MainSchedulerProvider();
    }
}
