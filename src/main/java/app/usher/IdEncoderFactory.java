/*
 * Factory whose get returns a new IdEncoder on each call; INSTANCE is shared.
 */
package app.usher;

public final class IdEncoderFactory implements dagger.internal.Factory {
    public static final IdEncoderFactory INSTANCE = new IdEncoderFactory();

    @Override
    public Object get() {
        return new IdEncoder();
    }
}
