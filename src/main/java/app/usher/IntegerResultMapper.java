package app.usher;

import io.reactivex.functions.Function;

/**
 * Maps a device to its server-side id. The input must be a DeviceEntity.
 */
public final class IntegerResultMapper implements Function {

    public static final IntegerResultMapper INSTANCE = new IntegerResultMapper();

    private IntegerResultMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceEntity) obj).deviceId;
    }
}
