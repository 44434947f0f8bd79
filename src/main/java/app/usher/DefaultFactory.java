/*
 * Stateless Dagger factory, shared through INSTANCE, that returns a new Base64Helper on every get.
 */
package app.usher;

public final class DefaultFactory implements dagger.internal.Factory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @Override
    public Object get() {
        return new Base64Helper();
    }
}
