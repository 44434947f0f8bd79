package app.usher;

import io.reactivex.functions.Function;

/**
 * Maps a device binding to the device it binds (the approval checker's name for
 * {@link ResultValueFunction}). The input must be a DeviceBadgeItem.
 */
public final class SessionStateMapper {

    public static final Function INSTANCE = ResultValueFunction.INSTANCE;

    private SessionStateMapper() {
    }
}
