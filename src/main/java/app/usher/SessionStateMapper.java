package app.usher;

import io.reactivex.functions.Function;

/**
 * Maps a device binding to the device it binds. The input must be a DeviceBadgeItem.
 */
public final class SessionStateMapper implements Function {

    public static final SessionStateMapper INSTANCE = new SessionStateMapper();

    private SessionStateMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceBadgeItem) obj).deviceEntity;
    }
}
