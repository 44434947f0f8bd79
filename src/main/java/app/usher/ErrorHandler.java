/*
 * Holds an error listener and a geofence registrar together; the listener receives
 * ErrorCodeException values through onError.
 */
package app.usher;

public class ErrorHandler {
    public final ErrorListener listener;
    public final GeofenceRegistrar handler;

    public ErrorHandler(ErrorListener errorListener, GeofenceRegistrar geofenceHandler) {
        this.listener = errorListener;
        this.handler = geofenceHandler;
    }

    public interface ErrorListener {
        void onError(ErrorCodeException serverException);
    }
}
