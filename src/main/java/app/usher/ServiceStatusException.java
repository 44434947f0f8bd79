/*
 * Error with the fixed code 10008 that keeps the response; the requestId argument is not stored.
 */
package app.usher;

public class ServiceStatusException extends ErrorCodeException {
    public final BaseMarker3 response;

    public ServiceStatusException(int requestId, BaseMarker3 resp) {
        super(10008);
        response = resp;
    }
}
