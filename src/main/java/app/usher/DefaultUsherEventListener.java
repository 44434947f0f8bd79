package app.usher;

/**
 * The push token registration as the push token sync calls it.
 */
public interface DefaultUsherEventListener {
    io.reactivex.Completable requestProvision(boolean fcm, String deviceId, String deviceToken);
}
