/*
 * Posts beacon access requests with location through the badge API and reduces each response to a
 * boolean. Each call fetches an API from the provider and extracts the status, or else the
 * message, from the body. Check-in then tests for exact granted phrases, while the exit variant
 * looks for "success".
 */
package app.usher;

public class ResponseParser {
  public final javax.inject.Provider<BadgeApi> sessionProvider;

  public ResponseParser(javax.inject.Provider<BadgeApi> provider) {
    sessionProvider = provider;
  }

  public io.reactivex.Single<Boolean> requestCheckIn(int userId, int orgId, long timestamp, double latitude, double longitude) {
    // orgId is passed in three argument positions, alongside a fixed 0.
    return sessionProvider.get().postBeaconAccessWithLocation(userId, orgId, orgId, 0, orgId, timestamp, latitude, longitude).map(this::extractMessage).map(this::isGranted);
  }

  public io.reactivex.Single<Boolean> requestCheckInWithFlag(int userId, int orgId, long timestamp, double latitude, double longitude) {
    return sessionProvider.get().postBeaconAccessWithExit(userId, orgId, orgId, 0, true, orgId, timestamp, latitude, longitude).map(this::extractMessage).map(this::isSuccess);
  }

  public final String extractMessage(retrofit2.Response<BaseModel6> response) {
    BaseModel6 body = response.body();
    String str = null;
    String str2 = body != null ? ((BeaconActionResult) body).status : null;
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
    return str.equalsIgnoreCase("granted") || str.equalsIgnoreCase("Location logged");
  }

  public final boolean isSuccess(String str) {
    // Substring match after lowercasing with the default locale, e.g. "Exit SUCCESSFUL" is true.
    return str.toLowerCase().contains("success");
  }
}
