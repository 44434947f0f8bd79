/*
 * Holds the collaborators for beacon access calls and offers helpers. It logs a beacon result as
 * success or failure through the reporter, extracts the status or message from a beacon response,
 * and decides whether that text means access was granted.
 */
package app.usher;

public class ResponseHandler implements Tagged3 {
  public final BeaconReporter logger;
  public final LocationProvider analytics;
  public final javax.inject.Provider<BadgeApi> sessionProvider;
  public final ResponseParser responseParser;
  public final RequestListener listener;

  public ResponseHandler(javax.inject.Provider<BadgeApi> provider, RequestListener requestListener, LocationProvider locationProvider, ResponseParser parser, BeaconReporter reporter) {
    sessionProvider = provider;
    listener = requestListener;
    analytics = locationProvider;
    responseParser = parser;
    logger = reporter;
  }

  public void logSuccess(int id, int id2, long timeStamp, Pair2 pair2, Throwable invalidException) {
    // Success and failure logging differ only in the boolean handed to reportBeacon.
    logger.reportBeacon(id, id2, timeStamp, true, pair2);
  }

  public void logFailure(int id, int id2, long timeStamp, Pair2 pair2, Throwable invalidException) {
    logger.reportBeacon(id, id2, timeStamp, false, pair2);
  }

  public final String extractMessage(retrofit2.Response<BaseModel6> response) {
    BaseModel6 body = response.body();
    String str = null;
    String str2 = body != null ? ((BeaconActionResult) body).status : null;
    // Status takes precedence: a body with a status returns it, and without one the message is
    // used. A missing body, or a body with neither field, throws.
    if (str2 == null) {
      if (body != null) {
        str = ((BeaconActionResult) body).message;
        if (str != null) {
          return str;
        }
      }
      throw new RuntimeException("Invalid response from server");
    }
    return str2;
  }

  public final boolean isGranted(String str) {
    // Case-insensitive exact match against two phrases, e.g. "GRANTED" is true and "granted now"
    // is false; a null string throws.
    return str.equalsIgnoreCase("granted") || str.equalsIgnoreCase("Location logged");
  }
}
