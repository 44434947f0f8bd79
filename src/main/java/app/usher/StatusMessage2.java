/*
 * Base access callback with a three-state status that can split its resource name into a pair.
 */
package app.usher;

import app.client.core.AccessRequestCallback;

public abstract class StatusMessage2 implements AccessRequestCallback {

  public enum Status2 {
    GRANTED,
    DENIED,
    CONFIRMATION_REQUIRED
  }

  public Pair2<String, String> parseToken() {
    String d = ((AccessResult) this).resourceName;
    if (d != null) {
      // E.g. "a:::b" gives (a, b); a null name throws error code 9999.
      String[] split = d.split(":::");
      return new Pair2<>(split[0], split[1]);
    }
    throw new ErrorCodeException(9999);
  }
}
